package app.session

import app.agent.awaitPlatform
import app.auth.ConfigAgent
import app.session2.GameLauncherFactory
import app.session2.UiSessionTracker
import app.status.StatusCodes
import appcontext.NullMessages
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.ProfileSessionHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs player access for [AccessSession]: waits for the platform, runs the launcher that the device calls for
 * (the login flow or the profile gate check), asks the SDK UI for the screens its outcome needs, and tells the
 * registered handlers of each change of player access.
 */
class GameService(
    val gameContext: GameAppContext,
    val platform: NetflixPlatform,
    uiSession: UiSessionTracker,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO,
) : CoroutineScope {

    class AccessEvents(val handlers: MutableSet<EventHandler>)

    class Services(val menuController: SdkUiApi, val accessEvents: AccessEvents)

    // The game's handlers are those the UI session tells when the Netflix UI is shown or hidden.
    val services = Services(gameContext.ui, AccessEvents(uiSession.eventHandlers))

    val mutex = Mutex()

    @Volatile
    var accessState = PlayerAccessEvent(null, null)

    @Volatile
    var profileGateState = ProfileGateState(ProfileGateMode.PENDING, StatusCodes.DEFAULT)

    // The platform's user agent: the access button and the authorization code read it before any access request.
    val userAgent: UserAgent by lazy { platform.getAgentRegistry().findAgent(UserAgent::class.java)!! }

    private var statusHandler: UserStatusHandler? = null

    private var userSession: ProfileSessionHolder? = null

    /** Waits for the platform and takes its user agent, once; null when the platform failed. */
    private suspend fun awaitUserAgent(): UserAgent? {
        val status = platform.awaitPlatform()
        if (status.isError()) {
            Log.d(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString("") + status)
            return null
        }
        synchronized(this) {
            if (statusHandler == null) {
                statusHandler = UserStatusHandler(this).also { userAgent.userStatusListeners.add(it) }
            }
        }
        return userAgent
    }

    /** Runs the launcher for this device and keeps its outcome. */
    suspend fun fetchProfileGateState(reason: String): ProfileGateState {
        Log.d(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString("") + reason)
        val agent = awaitUserAgent() ?: return ProfileGateState(ProfileGateMode.ERROR, StatusCodes.AGENT_NOT_READY)
        val settings = platform.getAgentRegistry().findAgent(ConfigAgent::class.java)
            ?: return ProfileGateState(ProfileGateMode.ERROR, StatusCodes.AGENT_NOT_READY)
        val session = userSession ?: ((settings as app.sync.AppStateHolder).stateFlow.value as ProfileSessionHolder).also { userSession = it }
        val state = mutex.withLock {
            GameLauncherFactory.create(
                NullMessages,
                context = gameContext.context,
                gameAppContext = gameContext,
                platform = platform,
                userAgent = agent,
                userSession = session,
                settings = settings,
            ).start()
        }
        profileGateState = state
        return state
    }

    /**
     * Player access: the gate's outcome, with the screens it calls for when [showUi] is set, then the player
     * that has access, if any.
     */
    suspend fun fetchResult(showUi: Boolean): NetflixResult<PlayerAccessInfo> {
        val state = fetchProfileGateState(LoginResultCallback.decodeString(""))
        if (showUi) {
            val ui = services.menuController
            when (state.mode) {
                ProfileGateMode.PROFILE_GATE, ProfileGateMode.BLOCKED ->
                    state.reason?.let { ui.completeShowProfileGateFlow(it) }
                ProfileGateMode.LOGGED_OUT, ProfileGateMode.SIGN_OUT -> ui.completeLoginPasswordUIFlow()
                ProfileGateMode.NETWORK_ERROR, ProfileGateMode.ERROR -> ui.completeCheckPlayerAccessErrorFlow(state.status)
                else -> {}
            }
        }
        if (statusHandler == null) {
            return NetflixResult.withError(ErrorCodes.Common.PLATFORM_NOT_INITIALIZED)
        }
        withContext(Dispatchers.Main) { refresh() }
        val info = accessState.current ?: return NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
        return NetflixResult.withData(info)
    }

    /** Works out who has access now and tells the handlers when that changed. */
    fun refresh() {
        val current = PlayerAccessHelper().buildPlayerAccessInfo(userAgent)
        val previous = accessState.current
        if (current == previous) {
            return
        }
        val event = PlayerAccessEvent(current, previous)
        accessState = event
        for (handler in services.accessEvents.handlers) {
            handler.onPlayerAccessChanged(event)
        }
    }

    companion object {
        /** Waits until the platform is ready again after a profile change; [step] names the caller in the log. */
        suspend fun awaitProfileReady(session: GameService, step: String) {
            Log.d(step, LoginResultCallback.decodeString(""))
            checkNotNull(session.awaitUserAgent()) { LoginResultCallback.decodeString("") }
        }
    }
}
