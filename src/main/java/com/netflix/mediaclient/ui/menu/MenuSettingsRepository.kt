/*
 * Bridges menu requests to the platform agents. Each method registers an AgentReadyListener with
 * NetflixPlatformProvider for the agent it needs and answers through a callback, except
 * createAutoLoginToken, which resumes a suspended coroutine instead. Every listener's onFailed
 * logs and replies with a failure status and empty or null data. The only state the repository
 * keeps is currentProfile: getProfilesList writes it and clear resets it. Each listener fetches
 * its log strings from MenuCL.decryptString when the listener object is constructed.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.auth.AuthStatus
import app.status2.StatusFetcher
import app.status2.StatusToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.AppVersionUtil
import logging.KeyedBase
import session.AgentSession
import app.status.StatusCodes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of [MenuRepository] that talks to the platform agents.
 */
@StabilityInferred(parameters = 0)
class MenuSettingsRepository : MenuRepository {
    companion object : KeyedBase(MenuCL.decryptString("")) {
        const val TAG = ""
    }

    /**
     * The current game user profile loaded through the [GameUserManager].
     */
    @JvmField
    var currentProfile: UserProfile? = null

    /**
     * Drops the profile cached by getProfilesList; it stays null until the next successful
     * getProfilesList call sets it again.
     */
    override fun clear() {
        currentProfile = null
    }

    /**
     * Suspends the caller until the UserAgent listener resumes the continuation, either with the
     * fetched token or with a REQUEST_FAILED token holding null when the agent fails or the fetch
     * does not complete normally.
     */
    override suspend fun createAutoLoginToken(): StatusToken {
        return suspendCoroutine { continuation ->
            NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                    private lateinit var failureMessage: String
                    private lateinit var resultLogTag: String
                    private lateinit var resultLogPrefix: String

                    init {
                        initStrings(false)
                    }

                    // Runs from init so the strings are set before the agent can call onReady or
                    // onFailed; with changeFlag true it recurses once with false and then assigns
                    // again, leaving the same values. The other listeners below follow the same
                    // pattern.
                    private fun initStrings(changeFlag: Boolean) {
                        if (changeFlag) {
                            initStrings(false)
                        }
                        failureMessage = MenuCL.decryptString("")
                        resultLogTag = MenuCL.decryptString("")
                        resultLogPrefix = MenuCL.decryptString("")
                    }

                    override fun onReady(agent: UserAgent) {
                        val session = AgentSession.INSTANCE
                        val fetcher = StatusFetcher(agent)
                        // The fetch runs in a new scope on Dispatchers.IO, so onReady returns at
                        // once. If fetchStatus throws, LogExceptionHandler logs it and the
                        // completion callback sees a non-null cause and resumes with
                        // REQUEST_FAILED; a cancelled job also has a non-null cause and gets the
                        // same token, while on success the cause is null and only the resume
                        // inside the block runs.
                        CoroutineScope(Dispatchers.IO)
                            .launch(LogExceptionHandler(CoroutineExceptionHandler)) {
                                val token = fetcher.fetchStatus()
                                Log.a(resultLogTag, "$resultLogPrefix$token")
                                // Resuming is the last step, so the caller only receives the token
                                // after it has been logged.
                                continuation.resume(token)
                            }
                            .invokeOnCompletion { if (it != null) continuation.resume(StatusToken(AuthStatus.REQUEST_FAILED, null)) }
                    }

                    override fun onFailed() {
                        // This listener declares no logTag of its own, so the name resolves from
                        // an enclosing scope.
                        Log.c(logTag, failureMessage)
                        continuation.resume(StatusToken(AuthStatus.REQUEST_FAILED, null))
                    }
                })
        }
    }

    /**
     * Looks up the device ESN once the DeviceAuthAgent is ready and hands it to onResponse;
     * nothing is cached in the repository.
     */
    override fun getEsn(onResponse: (String) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            DeviceAuthAgent::class.java, object : AgentReadyListener<DeviceAuthAgent> {
                private lateinit var logTag: String
                private lateinit var failureMessage: String

                init {
                    initStrings(false)
                }

                private fun initStrings(changeFlag: Boolean) {
                    if (changeFlag) {
                        initStrings(false)
                    }
                    logTag = MenuCL.decryptString("")
                    failureMessage = MenuCL.decryptString("")
                }

                override fun onReady(agent: DeviceAuthAgent) {
                    val esn = agent.getDeviceInfo().esn
                    onResponse(esn)
                }

                override fun onFailed() {
                    Log.c(logTag, failureMessage)
                    // The callback carries no status, so an empty string is the only failure
                    // signal callers get.
                    onResponse("")
                }
            })
    }

    /**
     * Declared nullable, but toString always yields text, so this never returns null.
     */
    override fun getGameAppBuildVersion(context: Context): String? =
        AppVersionUtil.getVersionCode(context).toString()

    override fun getGameAppVersion(context: Context): String =
        AppVersionUtil.getVersionName(context)

    override fun getNgpUserVersion(): String = MenuCL.decryptString("")

    /**
     * Loads the profile list from GameUserManager and reports status, profiles and the active
     * profile; it also caches the active profile in the repository field.
     */
    override fun getProfilesList(onResponse: (status: Status,
                                              profiles: List<UserProfile>,
                                              currentProfile: UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                private lateinit var logTag: String
                private lateinit var failureMessage: String

                init {
                    initStrings(false)
                }

                private fun initStrings(changeFlag: Boolean) {
                    if (changeFlag) {
                        initStrings(false)
                    }
                    logTag = MenuCL.decryptString("")
                    failureMessage = MenuCL.decryptString("")
                }

                override fun onReady(agent: GameUserManager) {
                    // allProfiles may be null; toList gives the callback its own list, separate
                    // from the agent's collection.
                    val list = agent.allProfiles?.toList()
                    // Written before the callback runs, so a caller reading currentProfile inside
                    // onResponse already sees the new value.
                    currentProfile = agent.currentProfile

                    // Both branches report OK. Example: allProfiles is null, so the callback gets
                    // (OK, empty list, cached profile); a non-null list is passed through with the
                    // agent's current profile.
                    list?.let {
                        onResponse(StatusCodes.OK, it, agent.currentProfile)
                    } ?: run {
                        onResponse(StatusCodes.OK, emptyList(), currentProfile)
                    }
                }

                override fun onFailed() {
                    Log.c(logTag, failureMessage)
                    // A failure leaves the cached currentProfile untouched rather than clearing
                    // it.
                    onResponse(StatusCodes.FAILED, emptyList(), null)
                }
            }
        )
    }

    /**
     * Forwards the logout result from GameUserManager; onResponse fires only when the agent calls
     * onLogoutComplete, or from onFailed.
     */
    override fun logout(onResponse: (status: Status, message: String?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                private lateinit var logTag: String
                private lateinit var failureMessage: String

                init {
                    initStrings(false)
                }

                private fun initStrings(changeFlag: Boolean) {
                    if (changeFlag) {
                        initStrings(false)
                    }
                    failureMessage = MenuCL.decryptString("")
                    logTag = MenuCL.decryptString("")
                }

                override fun onReady(agent: GameUserManager) {
                    agent.logout(object : GameUserManager.UserChangeListener() {
                        override fun onLogoutComplete(
                            status: Status,
                            localizedMessage: String?
                        ) {
                            // The base listener's handling runs before the result is passed on to
                            // the caller.
                            super.onLogoutComplete(status, localizedMessage)
                            onResponse(status, localizedMessage)
                        }
                    })
                }

                override fun onFailed() {
                    Log.c(logTag, failureMessage)
                    onResponse(StatusCodes.FAILED, null)
                }
            }
        )
    }

    /**
     * Asks GameUserManager to reload profiles and relays only the status; the refreshed list has
     * to be fetched again through getProfilesList.
     */
    override fun refreshProfiles(onResponse: (status: Status) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                private lateinit var logTag: String
                private lateinit var failureMessage: String

                init {
                    initStrings(false)
                }

                private fun initStrings(changeFlag: Boolean) {
                    if (changeFlag) {
                        initStrings(false)
                    }
                    logTag = MenuCL.decryptString("")
                    failureMessage = MenuCL.decryptString("")
                }

                override fun onReady(agent: GameUserManager) {
                    agent.refreshProfiles(object : GameUserManager.UserChangeListener() {
                        override fun onRefreshProfilesComplete(status: Status) {
                            super.onRefreshProfilesComplete(status)
                            onResponse(status)
                        }
                    })
                }

                override fun onFailed() {
                    Log.c(logTag, failureMessage)
                    onResponse(StatusCodes.FAILED)
                }
            }
        )
    }

    /**
     * Switches to the profile with profileGuid using pin and reports the status along with the
     * agent's profile afterwards.
     */
    override fun selectProfile(
        profileGuid: String?,
        pin: String,
        onResponse: (status: Status, profile: UserProfile?) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
            private lateinit var logTag: String
            private lateinit var failureMessage: String

            init {
                initStrings(false)
            }

            private fun initStrings(changeFlag: Boolean) {
                if (changeFlag) {
                    initStrings(false)
                }
                failureMessage = MenuCL.decryptString("")
                logTag = MenuCL.decryptString("")
            }

            override fun onReady(agent: GameUserManager) {
                // profileGuid may be null and is passed to the agent as is; the check on it is
                // left to GameUserManager.
                agent.selectProfile(profileGuid, pin,
                    object : GameUserManager.UserChangeListener() {
                        override fun onProfileChangeComplete(
                            status: Status,
                            userId: String?,
                            name: String?,
                            localizedMessage: String?
                        ) {
                            super.onProfileChangeComplete(status, userId, name, localizedMessage)
                            // The reply uses agent.currentProfile, read when the change completes,
                            // instead of userId or name; the repository's cached currentProfile is
                            // not updated here.
                            onResponse(status, agent.currentProfile)
                        }
                    })
            }

            override fun onFailed() {
                Log.c(logTag, failureMessage)
                onResponse(StatusCodes.FAILED, null)
            }
        })
    }
}
