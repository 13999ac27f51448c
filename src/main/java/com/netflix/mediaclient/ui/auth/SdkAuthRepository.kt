/*
 * Implements the auth repository on top of GameUserManager, which is reached asynchronously. Each
 * operation registers an AgentReadyListener with the platform provider and does its work only once
 * the agent is ready. If the agent cannot be obtained, the operation reports a FAILED status
 * instead. Results go back through the caller's callback, usually relayed from a
 * GameUserManager.UserChangeListener event rather than returned. Login state is exposed as a cold
 * flow that attaches a listener while collected and detaches it when collection ends.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.status.StatusCodes
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The class holds no state other than the lazily built flow. Each callback method can be called
 * repeatedly, and each call registers its own agent-ready listener.
 */
class SdkAuthRepository : AuthRepository {

    // Emits the logged-in state reported by GameUserManager while collected
    private val _isLoggedInFlow: Flow<Boolean> by lazy{
        // The lazy delegate only caches the Flow object. Because callbackFlow is cold, each
        // collector runs this block separately and gets its own agent registration and listener.
        callbackFlow {
            val tag = SdkAuthViewModelFactory.decryptString("")
            val userChangeListenerAgentTag = SdkAuthViewModelFactory.decryptString("")
            val failureLog = SdkAuthViewModelFactory.decryptString("")
            // This reference lets the close block detach the listener. It stays null if the agent
            // never became ready before collection ended, in which case nothing is removed.
            var mGameUserManager: GameUserManager? = null
            val listener: GameUserManager.UserChangeListener = object :
                GameUserManager.UserChangeListener() {
                override fun onLoginComplete(status: Status, profileId: String?, name: String?) {
                    super.onLoginComplete(status, profileId, name)
                    // A successful login emits true and a failed one emits false. trySend does not
                    // suspend, so an emission is dropped if the channel is full or closed.
                    trySend(status.isSuccess())
                }
                override fun onLogoutComplete(status: Status, message: String?) {
                    super.onLogoutComplete(status, message)
                    // A failed logout leaves the login state unchanged, so nothing is emitted in
                    // that case.
                    if(status.isSuccess()) {
                        trySend(false)
                    }
                }
            }
            val agentListener: AgentReadyListener<GameUserManager> = object : AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    (agent as GameUserManager).also {
                        // The agent is stored before the listener is added, so the close block
                        // removes the same listener from the same agent.
                        mGameUserManager = it
                        it.addUserChangeListener(listener)
                    }
                }

                override fun onFailed() {
                    // An agent failure only logs. The flow emits nothing and stays open until the
                    // collector cancels.
                    Log.log(tag, failureLog)
                }
            }
            NetflixPlatformProvider.registerAgentReadyListener(
                GameUserManager::class.java,
                agentListener
            )
            // This keeps the producer suspended so the listener callbacks can keep sending. On
            // cancellation it logs whether an agent was attached and detaches the listener if one
            // was.
            awaitClose {
                Log.log(tag, userChangeListenerAgentTag + (mGameUserManager != null))
                mGameUserManager?.removeGameUserManagerListener(listener)
            }
        }
    }

    /**
     * Every caller gets the same cached Flow, but each collection still subscribes independently.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> = _isLoggedInFlow

    override fun fetchLoginConfig(onResponse: (Status, NgpLoginConfigurationQuery.Data?) -> Unit) {
        val tag = SdkAuthViewModelFactory.decryptString("")
        val failureLog = SdkAuthViewModelFactory.decryptString("")
        val agentListener: AgentReadyListener<GameUserManager> = object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                (agent as GameUserManager).addUserChangeListener(object : GameUserManager.UserChangeListener() {
                    override fun onLoginConfigResponse(status: Status, response: NgpLoginConfigurationQuery.Data?) {
                        super.onLoginConfigResponse(status, response)
                        // The config arrives through onLoginConfigResponse on a listener added to
                        // the agent. If the agent is unavailable, the same callback receives
                        // FAILED with null data instead.
                        onResponse(status, response)
                    }
                })
            }

            override fun onFailed() {
                Log.log(tag, failureLog)
                onResponse(StatusCodes.FAILED, null)
            }
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            agentListener
        )
    }

    override fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit) {
        val tag = SdkAuthViewModelFactory.decryptString("")
        val failureLog = SdkAuthViewModelFactory.decryptString("")
        val agentListener: AgentReadyListener<GameUserManager> = object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                // A null profile list becomes an empty list, so onResponse always gets a non-null
                // list. The status is OK even when the list is empty, so an empty list alone does
                // not signal failure.
                onResponse(StatusCodes.OK, agent.getAllProfiles()?.toList() ?: emptyList())
            }

            override fun onFailed() {
                Log.log(tag, failureLog)
                // On failure the callback gets FAILED with an empty list, so callers must check
                // the status to tell this apart from having no profiles.
                onResponse(StatusCodes.FAILED, emptyList())
            }
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            agentListener
        )
    }

    override fun refreshProfiles(onResponse: (Status) -> Unit) {
        val tag = SdkAuthViewModelFactory.decryptString("")
        val failureLog = SdkAuthViewModelFactory.decryptString("")
        val agentListener: AgentReadyListener<GameUserManager> = object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                agent.refreshProfiles(object : GameUserManager.UserChangeListener() {
                    override fun onRefreshProfilesComplete(status: Status) {
                        super.onRefreshProfilesComplete(status)
                        // The status comes from onRefreshProfilesComplete on the listener passed
                        // to the agent's refreshProfiles call.
                        onResponse(status)
                    }
                })
            }
            override fun onFailed() {
                Log.log(tag, failureLog)
                // When no agent is available, the callback gets FAILED without any refresh being
                // attempted.
                onResponse(StatusCodes.FAILED)
            }
        }

        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            agentListener
        )
    }

    override fun login(loginParams: LoginParams, handleLoginResponse: (Status) -> Unit) {
        val tag = SdkAuthViewModelFactory.decryptString("")
        val failureLog = SdkAuthViewModelFactory.decryptString("")
        val agentListener: AgentReadyListener<GameUserManager> = object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                agent.login(loginParams, object : GameUserManager.UserChangeListener() {
                    override fun onLoginComplete(status: Status, profileId: String?, name: String?) {
                        // Only the status is forwarded; the profileId and name from the login
                        // result are dropped.
                        handleLoginResponse(status)
                    }
                })
            }

            override fun onFailed() {
                Log.log(tag, failureLog)
                // The login is never attempted here; callers receive FAILED just as they would for
                // a rejected login.
                handleLoginResponse(StatusCodes.FAILED)
            }
        }
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            agentListener
        )
    }

    override fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?) -> Unit) {
        val tag = SdkAuthViewModelFactory.decryptString("")
        val failureLog = SdkAuthViewModelFactory.decryptString("")
        val mProfileGuid = profileGuid
        val agentListener: AgentReadyListener<GameUserManager> = object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                agent.selectProfile(
                    mProfileGuid,
                    pin,
                    object : GameUserManager.UserChangeListener() {
                        override fun onProfileChangeComplete(
                            status: Status,
                            userId: String?,
                            name: String?,
                            localizedMessage: String?
                        ) {
                            super.onProfileChangeComplete(status, userId, name, localizedMessage)
                            // The profile is read from the agent after the change completes. It
                            // therefore reflects whatever profile is current, regardless of the
                            // status, and is not necessarily the one requested by profileGuid.
                            onResponse(status, agent.getCurrentProfile())
                        }
                    }
                )
            }

            override fun onFailed() {
                Log.log(tag, failureLog)
                // A null profile with FAILED tells the caller that no agent was available to
                // attempt the selection.
                onResponse(StatusCodes.FAILED, null)
            }
        }

        // Nothing happens until the agent reports ready or failed, so onResponse runs later, not
        // during this call.
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java,agentListener)
    }


    companion object {
        const val TAG = ""
    }
}
