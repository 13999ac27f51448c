/*
 * Sends one profile-switch GraphQL mutation for a game and turns the reply into a FetchResult. The
 * constructor builds the mutation once, and fetch sends it and passes the unwrapped data to
 * parseResponse, which branches on the reply's typename. Every failure, including thrown
 * exceptions, goes through errorResult, so each failure logs one error event and returns a result
 * with no payload.
 */
package app.account

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloNetworkException
import graphql.ApolloRepository
import app.graphql.types.LocaleTag
import app.graphql.types.ProfileSwitchFailureType
import app.graphql.types.SableObjectType
import app.graphql2.ProfileSwitchWrapper
import app.graphql2.ProfileSwitchMutation
import app.status.MessageStatus
import app.status.StatusBase
import app.status.StatusCodes

class GameSessionFetcher(gameId: String, sessionId: String?, repository: ApolloRepository) {
    val gameId: String
    private val repository: GraphQLRepository
    private val request: ProfileSwitchMutation

    fun parseResponse(response: ProfileSwitchWrapper): FetchResult {
        val gameSessionObj = response.profileSwitch
        // Success needs both the matching typename and a non-null onProfileSwitchSuccess; a null
        // fragment falls through to the unrecognized result at the end.
        if (gameSessionObj?.typename == SableObjectType.factory.type.name) {
            val gameSessionSuccess = response.profileSwitch?.onProfileSwitchSuccess
            if (gameSessionSuccess != null) {
                val userId = gameSessionSuccess.authenticatedUser?.identifier
                // A zero-length identifier is treated like a null one and gives MISSING_USER_ID.
                if (userId != null && userId.length > 0) {
                    return FetchResult(StatusCodes.OK,
                        FragmentItemAdapter(gameSessionSuccess.ngpProfile.value,
                            gameSessionSuccess.accessToken.value,
                            gameSessionSuccess.authenticatedUser?.identifier))
                }
                Log.c(Achievements.decode(""), "${Achievements.decode("")}${StatusCodes.MISSING_USER_ID}")
                return errorResult(StatusCodes.MISSING_USER_ID);
            }
        } else if (gameSessionObj?.typename == ProfileSwitchFailureType.companion.type.name) {
            val localizedReason = response.profileSwitch?.onProfileSwitchFailure
            if (localizedReason != null) {
                Log.c(Achievements.decode(""), "${Achievements.decode("")}${localizedReason.reason}${Achievements.decode("")}${ProfileSwitchFailureType.companion.type.name}")
                return errorResult(StatusMapper2.toStatus(localizedReason.reason, localizedReason.localizedString))
            }
        }

        Log.c(Achievements.decode(""), "${Achievements.decode("")}${response.profileSwitch?.typename}")
        // Reached for any other typename, a null profileSwitch, or a known typename whose fragment
        // is null.
        return errorResult(StatusMapper2.toStatus(LocaleTag.UNRECOGNIZED, null))
    }

    init {
        this.gameId = gameId
        this.repository = repository
        // A null sessionId is sent as an empty string, and gamePlaySessionId is read once here,
        // which fixes its value for this request.
        this.request = ProfileSwitchMutation(gameId, sessionId ?: "", NetflixPlatformProvider.gamePlaySessionId)
    }

    suspend fun fetch(): FetchResult {
        return try {
            val response = repository.executeMutation(request, null, gameId, true)
            parseResponse(response.dataAssertNoErrors() as ProfileSwitchWrapper)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.c(Achievements.decode(""), Unit.toString())
            // Only ApolloNetworkException maps to StatusCode.v0; any other exception, such as one
            // thrown by dataAssertNoErrors or by the failed cast above, maps to StatusCode.i1.
            val statusCode = if (e is ApolloNetworkException) StatusCode.v0 else StatusCode.i1
            errorResult(MessageStatus(statusCode));
        }
    }

    companion object {
        fun errorResult(status: StatusBase): FetchResult {
            // The event carries statusCode.a as text together with the code's name, and it reads
            // gamePlaySessionId at error time rather than at construction.
            Logger.logEvent(ErrorOccurred(null, ErrorType.profile, ErrorDetails(status.statusCode.a.toString(), status.statusCode.name, null, null, null), NetflixPlatformProvider.gamePlaySessionId))
            return FetchResult(status, null, if (status.hasMessage()) status.getMessage() else null)
        }
    }
}
