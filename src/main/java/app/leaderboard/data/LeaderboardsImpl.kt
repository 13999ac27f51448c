/*
 * Implements the Leaderboards API: each request method logs a LeaderboardEventStarted event with
 * the session id, then launches the matching loader or fetch coroutine on a private IO scope. Each
 * method therefore returns at once and answers only through its callback. The user agent arrives
 * later, through the PlatformListener registered in init. checkStatus lets request code refuse
 * work until that agent and a current profile exist. reportError turns failures into ErrorOccurred
 * log events, and fetchEntries runs a page fetch that outlives cancellation of its caller.
 */
package app.leaderboard.data

import app.context.ClientContext
import app.context.ClientContextImpl
import app.leaderboard.FetchLeaderboardEntriesCoroutine
import app.leaderboard.FetchLeaderboardEntryCoroutine
import app.leaderboard.LeaderboardEntriesBasicLoader
import app.leaderboard.LeaderboardEntriesLoader
import app.leaderboard.LeaderboardInfoLoader
import app.leaderboard.LeaderboardPageFetch
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Leaderboards that log each request and run it on an IO scope.
 */
class LeaderboardsImpl(clientContext: ClientContextImpl, platform: NetflixPlatform) : Leaderboards {
    /**
     * These helpers read the instance's userAgent and config fields, so the instance is passed in
     * explicitly instead of being captured.
     */
    companion object {

        /**
         * Checks the leaderboard id and the platform state before a request.
         *
         * @param leaderboardId - the id to check
         * @return LeaderboardStatus code for error, or OK for pass
         */
        @JvmStatic
        fun checkStatus( leaderboards: LeaderboardsImpl, leaderboardId: String ) : LeaderboardStatus{
            // The checks run in order and the first failure wins, so a blank id with no platform
            // ready still yields ERROR_VALIDATION.
            if (StringUtils.isBlank(leaderboardId)) {
                return LeaderboardStatus.ERROR_VALIDATION
            }
            // userAgent is lateinit and only PlatformListener.onUserAgentReady fills it. Checking
            // isInitialized first avoids the exception that reading an unset lateinit throws, so
            // requests made before the platform is ready get ERROR_PLATFORM_NOT_INITIALIZED.
            if (!leaderboards::userAgent.isInitialized || null == leaderboards.userAgent) {
                return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
            }
            // A ready agent is not enough on its own: with no current profile guid the result is
            // ERROR_USER_PROFILE_NOT_SELECTED.
            if (null == leaderboards.userAgent.getCurrentProfileGuid()) {
                return LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
            }
            return LeaderboardStatus.OK
        }

        /**
         * Runs an entries fetch that is not cancelled with its caller.
         */
        @JvmStatic
        suspend fun fetchEntries( leaderboards: LeaderboardsImpl,
            service: LeaderboardService,
            leaderboardId: String,
            callback: Leaderboards.LeaderboardEntriesCallback,
            errorStatus: LeaderboardStatus,
        ) {
            // NonCancellable keeps the page fetch running even if the coroutine that called this
            // is cancelled, so the fetch and its callback path are not cut off midway.
            withContext(
                NonCancellable) {
                LeaderboardPageFetch( leaderboards,
                    service,
                    leaderboardId,
                    errorStatus,
                    callback,
                    null
                ).fetch()
            }
        }

        /**
         * Reports a failed request. One kind of cancellation is dropped silently; any other cause
         * is wrapped in a LeaderboardException, its stack trace is printed, and an ErrorOccurred
         * event is logged with the status name, its numeric value as text and the full stack
         * trace.
         */
        @JvmStatic
        fun reportError( leaderboards: LeaderboardsImpl,
            lbStatus: LeaderboardStatus,
            errorMessage: String,
            cause: Exception
        ) {
            // A CancellationException whose message equals the decoded text is treated as an
            // expected stop and not reported. Other cancellations, and those with a null message,
            // fall through and are logged like any error.
            if (cause is CancellationException) {
                val message = cause.message
                if (message != null) {
                    if (message == LeaderboardEntriesBasicLoader.decodeString("")) {
                        return
                    }
                }
            }
            // Wrapping keeps errorMessage as the top message while the original cause still
            // appears in the stack trace string logged below.
            val exception: Exception = LeaderboardException(errorMessage, cause)
            exception.printStackTrace()
            // config is always the ClientContextImpl given to the constructor, so this cast holds.
            // A null configAgent leaves the session id null in the event.
            val agent = leaderboards.config as ClientContextImpl
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.leaderboardApi,
                    ErrorDetails(
                        lbStatus.name,
                        "${lbStatus.value}",

                        null,
                        Log.getStackTraceString(exception),
                        null
                    ),
                    agent.configAgent?.getSessionId()
                )
            )

        }

        const val defaultFlags = 0

    }


    lateinit var userAgent: UserAgent
    /**
     * Assigned once in init from the constructor argument; each request casts it back to
     * ClientContextImpl to read the session id.
     */
    val config : ClientContext

    /**
     * SupervisorJob keeps one failed request from cancelling the scope or other requests in
     * flight, and Dispatchers.IO moves loader work off the caller's thread.
     */
    private val scope:  CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())


    init {

        this.config = clientContext

        // The listener fills userAgent when the platform reports ready; until then checkStatus
        // reports the platform as not initialized.
        val setPlatform = PlatformListener(this)
        platform.addReadyListener( setPlatform)

    }

    override fun getCurrentPlayerEntry(
        leaderboardId: String,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntryCallback
    ) {

        val leaderboardService = LeaderboardService.fetchUser
        // The started event is logged on the caller's thread before launch, so it is recorded even
        // if the launched work fails at once.
        val event = LeaderboardEventStarted(
            leaderboardId, leaderboardService,
            ( config as ClientContextImpl ).configAgent?.getSessionId()
        )

        Logger.logEvent(
            event
        )
        // launch returns immediately; the player's entry reaches the caller only through callback.
        this.scope.launch {
            FetchLeaderboardEntryCoroutine(
                this@LeaderboardsImpl,
                leaderboardId,
                leaderboardService,
                callback,
                leaderboardOption
            ).invoke()
        }
    }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardId: String,
        entryCount: Int,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {

        // entryCount is passed to the coroutine untouched; no range check happens here.
        val leaderboardService = LeaderboardService.fetchAroundUser
        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId, leaderboardService,
                ( config as ClientContextImpl  ).configAgent?.getSessionId()
            )
        )

        this.scope.launch {
            FetchLeaderboardEntriesCoroutine(
                    this@LeaderboardsImpl,
                    leaderboardId,
                    leaderboardService,
                    callback,
                    leaderboardOption,
                    entryCount
            ).invoke()
        }
    }

    override fun getLeaderboardInfo(
        leaderboardId: String,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardInfoCallback
    ) {

        val leaderboardService = LeaderboardService.fetchInfo
        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId, leaderboardService,
                ( this.config as ClientContextImpl  ).configAgent?.getSessionId()
                )
            )

        // The info loader is called directly inside launch, so it runs on the same IO scope as the
        // entry fetches.
        this.scope.launch {
            LeaderboardInfoLoader.load(
                this@LeaderboardsImpl,
                leaderboardId,
                leaderboardService,
                callback,
                leaderboardOption
                )
            }
    }

    override fun getMoreEntries(
        leaderboardId: String,
        cursor: String,
        entryCount: Int,
        fetchDirection: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        // cursor and fetchDirection go only to LeaderboardEntriesLoader; this method checks
        // neither, so an empty cursor reaches the loader as it is.
        val leaderboardService = LeaderboardService.fetchMore
        val leaderboardStarted = LeaderboardEventStarted(
            leaderboardId, leaderboardService,
            ( config as ClientContextImpl  ).configAgent?.getSessionId()
        )
        Logger.logEvent(
            leaderboardStarted
        )

        this.scope.launch {
            LeaderboardEntriesLoader.load(
                    this@LeaderboardsImpl,
                    leaderboardId,
                    leaderboardService,
                    callback,
                    leaderboardOption,
                    cursor,
                    entryCount,
                    fetchDirection
            )
        }
    }

    override fun getTopEntries(
        leaderboardId: String,
        entryCount: Int,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val leaderboardService = LeaderboardService.fetchTop
        val leaderboardStarted = LeaderboardEventStarted(
            leaderboardId, leaderboardService,
            ( config as ClientContextImpl  ).configAgent?.getSessionId()
            )
        Logger.logEvent(
            leaderboardStarted
        )

        this.scope.launch {
            // Top entries use the basic loader, which takes entryCount but no cursor or direction.
            LeaderboardEntriesBasicLoader.load(
                this@LeaderboardsImpl,
                leaderboardId,
                leaderboardService,
                callback,
                leaderboardOption,
                entryCount
            )
        }

    }
}
