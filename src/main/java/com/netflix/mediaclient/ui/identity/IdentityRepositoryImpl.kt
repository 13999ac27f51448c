/*
 * Serves the handle screen's view model with data from the platform's agents. Profiles come
 * through an agent-ready listener, and handle availability and suggestions run as GraphQL calls on
 * the user agent's repository. Setting the handle is handed to SetHandleAction. The user agent is
 * looked up again on every access, so while the platform is not up each call falls back to an
 * error status or null. The prefetched suggestion is handed out at most once per instance, and the
 * tooltip flag is kept in preferences.
 */
package com.netflix.mediaclient.ui.identity

import app.agent.PlatformContextHolder
import app.graphql2.SuggestHandleMutation
import app.graphql2.NextAvailableHandle
import app.graphql2.StringArgQuery2
import app.status.StatusCodes
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.SetHandleAction
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.CancellationException
import sync.SessionCompanion

/** The handle screen's access to the user agent: the profiles, and the handle requests to the server. */
class IdentityRepositoryImpl : IdentityRepository {
    /**
     * Set by the first usePrefetchedSuggestedHandle call and never reset, so later calls on this
     * instance return null and the caller falls back to fetchSuggestedHandle.
     */
    private var prefetchedUsed = false

    /**
     * Looked up on each read, not cached; null when the platform, its agent registry or the agent
     * is missing.
     */
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.findAgent(UserAgent::class.java)

    override fun getProfilesList(onResponse: (Status?, List<UserProfile>, UserProfile?) -> Unit) {
        // The callback runs once the game user manager is ready, or with FAILED, no profiles and
        // no current profile if it fails; a null profiles list becomes an empty list.
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                onResponse(StatusCodes.OK, agent.allProfiles?.toList() ?: emptyList(), agent.currentProfile)
            }

            override fun onFailed() {
                onResponse(StatusCodes.FAILED, emptyList(), null)
            }
        })
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result {
        val status = try {
            // A null anywhere in this chain, such as no agent or no data, lands in the else branch
            // as UNKNOWN_ERROR.
            val answer = userAgent?.graphQLRepository?.execute(StringArgQuery2(handle))?.data?.upiHandleAvailability
            when {
                answer?.onUpiHandleAvailable != null -> SessionCompanion.SUCCESS
                answer?.onUpiHandleUnavailableError != null -> SessionCompanion.UNAVAILABLE
                else -> SessionCompanion.UNKNOWN_ERROR
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so cancelling the check's job
            // stops the coroutine instead of reporting an error.
            throw e
        } catch (e: ApolloNetworkException) {
            // Network failures map to NO_NETWORK; every other exception maps to UNKNOWN_ERROR.
            SessionCompanion.NO_NETWORK
        } catch (e: Exception) {
            SessionCompanion.UNKNOWN_ERROR
        }
        // The result never carries an alert here; only the status varies.
        return CheckHandleAvailabilityRequest.Result(status, null)
    }

    /** A suggestion the user asked for. */
    override suspend fun fetchSuggestedHandle(): NextAvailableHandle? = suggest(true)

    /** The suggestion that fills in a new handle, once per screen. */
    override suspend fun usePrefetchedSuggestedHandle(): NextAvailableHandle? {
        if (prefetchedUsed) return null
        prefetchedUsed = true
        return suggest(false)
    }

    /**
     * requested goes to the mutation: true when the user asked for a suggestion, false for the
     * prefetched one. Any failure other than cancellation gives null.
     */
    private suspend fun suggest(requested: Boolean): NextAvailableHandle? = try {
        userAgent?.graphQLRepository?.execute(SuggestHandleMutation(requested))?.data?.ngpPlayer_suggestHandle?.suggestedHandle
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        // Needs the concrete UserAgentImpl; with any other agent, or none, the result is
        // UNKNOWN_ERROR with no alert.
        val agent = userAgent as? UserAgentImpl ?: return SetHandleRequest.Result(SessionCompanion.UNKNOWN_ERROR, null, null)
        return SetHandleAction(agent, handle).run()
    }

    override fun shouldShowSuggestHandleTooltip(): Boolean {
        // Without a client context the tooltip is not shown, and suggestHandleTooltipShown stores
        // nothing either.
        val context = PlatformContextHolder.getClientContext()?.getContext() ?: return false
        return !PrefsStore.getBooleanPref(context, TOOLTIP_SHOWN_KEY)
    }

    override fun suggestHandleTooltipShown() {
        val context = PlatformContextHolder.getClientContext()?.getContext() ?: return
        PrefsStore.putBooleanPref(context, TOOLTIP_SHOWN_KEY, true)
    }

    companion object {
        private val TOOLTIP_SHOWN_KEY get() = IdentityViewModel.decodeString("")
    }
}
