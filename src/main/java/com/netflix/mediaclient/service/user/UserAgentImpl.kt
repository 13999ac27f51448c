package com.netflix.mediaclient.service.user

import app.agent.AgentController
import app.agent.BaseAgent
import app.agent2.LazySessionHolder
import app.session.ProfileGateMode
import app.session.ProfileGateState
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user agent: holds the account's profiles (none while signed out) and the profile in use, tells its
 * [UserStatusListener]s of each sign-out and profile change, and runs the sign-out paths (the player's own, a
 * revoked access, a sign-out shared by another app). It is also the screens' [GameUserManager].
 */
class UserAgentImpl(
    context: PlatformClientContext,
    dependencies: List<String>,
) : BaseAgent(context, dependencies), UserAgent, GameUserManager {

    companion object {
        private val TAG get() = StringDecoder.decode("")
        private val AGENT_NAME get() = StringDecoder.decode("")
        private val MSG_LOGOUT get() = StringDecoder.decode("")
        private val MSG_PROFILE get() = StringDecoder.decode("")
    }

    private val listeners: MutableSet<UserStatusListener> = CopyOnWriteArraySet()

    private val changeListeners = ConcurrentHashMap<GameUserManager.UserChangeListener, UserStatusListener>()

    @Volatile
    private var profiles: List<UserProfile>? = null

    @Volatile
    private var profile: UserProfile? = null

    @JvmField
    val logoutInProgress = AtomicBoolean(false)

    val sessionHolder: Lazy<LazySessionHolder?> = lazy {
        getController().findAgent(LazySessionHolder::class.java)
    }

    private val storeApi: Lazy<NgpStoreApi> = lazy { (getController() as AgentController).obviRa }

    override fun getAgentName(): String = AGENT_NAME

    override fun start() {
        onStatusChanged(StatusCodes.OK)
    }

    fun status(): UserAgentStatus = UserAgentStatus(profiles, profile)

    fun currentProfileState(): UserAgentStatus = status()

    fun currentUser(): UserAgentStatus = status()

    override fun getUserState(): UserAgent.UserState = status().userState()

    override fun isUserLoggedIn(): Boolean = getUserState() == UserAgent.UserState.LOGGED_IN

    override fun shouldShowProfileGateOrMenu(): Boolean = getUserState() == UserAgent.UserState.PROFILE_INCOMPLETE

    override fun getCurrentProfile(): UserProfile? = profile

    override fun getCurrentProfileGuid(): String? = profile?.profileGuid

    override fun getCurrentPlayerId(): String? = profile?.ucid

    override fun getAllProfiles(): List<UserProfile>? = profiles

    override fun isCurrentProfileActivated(): Boolean = status().isReady()

    override fun getUserStatusListeners(): MutableSet<UserStatusListener> = listeners

    override fun setPreferredLanguage(language: String?) {
        profile?.gamePreferredLanguage = language
    }

    override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {
        profile?.gamerAccessToken = gamerAccessToken
    }

    override fun addUserChangeListener(listener: GameUserManager.UserChangeListener) {
        listeners.add(changeListeners.getOrPut(listener) { UserStatusListenerAdapter(UserAgentHolder(lazyOf(this)), listener) })
    }

    override fun removeGameUserManagerListener(listener: GameUserManager.UserChangeListener) {
        changeListeners.remove(listener)?.let(listeners::remove)
    }

    /** The password sign-in (`loginUser`, the MSL user authentication) stands in no file: the listener is told it failed. */
    override fun login(loginParams: LoginParams, listener: GameUserManager.GameUserManagerListener) {
        listener.onLoginComplete(StatusCodes.FAILED, null, null)
    }

    override fun logout(listener: GameUserManager.GameUserManagerListener) {
        requestNgpAccessLogout(UserAgent.LogoutReason.USER_INITIATED, LogoutCompleteCallbackAdapter(listener))
    }

    override fun refreshProfiles(listener: GameUserManager.GameUserManagerListener) {
        refreshProfiles(RefreshAccountCallbackAdapter(listener))
    }

    override fun selectProfile(profileGuid: String?, pin: String?, listener: GameUserManager.GameUserManagerListener) {
        selectProfile(profileGuid, pin, object : UserAgentLoginListener() {
            override fun onProfileChangeComplete(status: Status, profileGuid: String?, name: String?, message: String?) =
                listener.onProfileChangeComplete(status, profileGuid, name, message)
        })
    }

    /** Makes one of the account's profiles the current one; a PIN-locked profile needs the server's switch. */
    fun selectProfile(profileGuid: String?, pin: String?, callback: UserAgentCallback?) {
        launch {
            val selected = profiles?.firstOrNull { it.profileGuid == profileGuid }
            val status: Status = when {
                selected == null -> StatusCodes.INVALID_PROFILE
                selected.gamerAccessToken == null -> StatusCodes.NO_GAMER_ACCESS_TOKEN
                selected.isProfilePinLocked -> StatusCodes.INVALID_PIN
                else -> {
                    profile = selected
                    StatusCodes.OK
                }
            }
            Log.debug(TAG, MSG_PROFILE + status)
            withContext(Dispatchers.Main) {
                for (listener in listeners) {
                    listener.onProfileChange(!status.isError())
                    if (status.isSuccess() && currentUser().isCurrentProfileReady()) {
                        listener.onCurrentProfileReadyToUse()
                    }
                }
                callback?.onProfileChangeComplete(status, profile?.profileGuid, profile?.profileName, null)
            }
        }
    }

    /** Signs the user out on this device, once at a time; the callback is told when it is done. */
    fun performClientLogout(reason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        if (!logoutInProgress.compareAndSet(false, true)) {
            return
        }
        launch {
            FlushLogsOnLogoutAction(this@UserAgentImpl).flushLogs()
            ClientLogoutRequestCallback(this@UserAgentImpl, reason, callback).onLogoutRequestDone(null, StatusCodes.OK)
        }
    }

    /** Drops the account and its profiles and tells the listeners why. */
    fun finishLogout(reason: UserAgent.LogoutReason) {
        Log.info(TAG, MSG_LOGOUT + reason)
        profiles = null
        profile = null
        launch(Dispatchers.Main) {
            for (listener in listeners) {
                listener.onLogout(reason)
            }
        }
    }

    override fun requestNgpAccessLogout(reason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        synchronized(this) {
            performClientLogout(reason, callback)
        }
    }

    /** Another app signed the user out: sign out here too. */
    fun requestSharedLogout() {
        synchronized(this) {
            performClientLogout(UserAgent.LogoutReason.USER_INITIATED, null)
        }
    }

    /** True when another app signed out since this one last looked (the cross-app store's sign-out time). */
    suspend fun performSharedLogoutCheck(): Boolean = suspendCoroutine { continuation ->
        storeApi.value.readLogoutStore(SharedLogoutCheckCallback(this, continuation))
    }

    /**
     * Refreshes the account's profiles. The refresh itself (the server's account answer into the account and its
     * profiles) stands in no file, so the callback is told it failed and the profiles held stay.
     */
    fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback) {
        callback.onAccountDataRefreshDone(null, StatusCodes.FAILED)
    }

    /**
     * The sign-in shared by the other apps: it needs the cross-app store's sign-in token and the token sign-in,
     * which no file holds; without it the player signs in through the login screen.
     */
    suspend fun startSsoFlow(): ProfileGateState =
        ProfileGateState(ProfileGateMode.LOGGED_OUT, StatusCodes.DEFAULT)
}
