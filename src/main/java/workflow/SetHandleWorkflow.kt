/*
 * Runs the set-handle mutation for one handle and maps the server's answer to a SessionCompanion
 * outcome, with the new handle on success or the alert fields of the error. The branches are
 * checked as success, validation, moderation, then unavailable, so the first one present wins. An
 * answer that is missing or has none of them gives UNKNOWN_ERROR.
 */
package workflow

import app.graphql2.SetHandleMutation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.CancellationException
import sync.SessionCompanion

/**
 * Sets the current user's handle through the set-handle mutation, and reads the server's answer: the handle set,
 * or the error kind with the alert the handle screen shows.
 */
class SetHandleWorkflow(
    private val agent: UserAgentImpl,
    private val handle: String,
) {
    suspend fun execute(): SetHandleRequest.Result = try {
        val answer = agent.graphQLRepository.execute(SetHandleMutation(handle)).data?.setHandle
        when {
            answer?.setHandleSuccess != null ->
                SetHandleRequest.Result(SessionCompanion.SUCCESS, answer.setHandleSuccess.handle, null)
            answer?.validationError != null ->
                SetHandleRequest.Result(SessionCompanion.INVALID_HANDLE, null, answer.validationError.alert?.alertFields)
            answer?.moderationError != null ->
                SetHandleRequest.Result(SessionCompanion.MODERATION_ERROR, null, answer.moderationError.alert?.alertFields)
            answer?.unavailableError != null ->
                SetHandleRequest.Result(SessionCompanion.UNAVAILABLE, null, answer.unavailableError.alert?.alertFields)
            else -> SetHandleRequest.Result(SessionCompanion.UNKNOWN_ERROR, null, null)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the catch-all, so cancelling the coroutine is never
        // turned into an UNKNOWN_ERROR result.
        throw e
    } catch (e: ApolloNetworkException) {
        // Only network failures give NO_NETWORK; any other exception falls through to
        // UNKNOWN_ERROR with no handle and no alert.
        SetHandleRequest.Result(SessionCompanion.NO_NETWORK, null, null)
    } catch (e: Exception) {
        SetHandleRequest.Result(SessionCompanion.UNKNOWN_ERROR, null, null)
    }
}
