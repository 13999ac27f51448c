/*
 * Gives the profiles gate access to the user's profiles by waiting for GameUserManager through
 * NetflixPlatformProvider's ready listener and then calling it. Each operation (list, logout,
 * refresh, select) registers its own listener and reports to the caller's callback. The result
 * comes in onReady or onFailed, not on return. Failure to get the agent is logged and reported as
 * StatusCodes.FAILED with empty or null data. No state is kept between calls beyond the shared log
 * strings.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import app.status.StatusCodes

class ProfilesGateRepositoryImpl : ProfilesGateRepository {
    override fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                // A null profile collection becomes an empty list, so the callback always gets a
                // non-null list.
                val profiles = agent.allProfiles
                onResponse(StatusCodes.OK, profiles?.toList() ?: emptyList())
            }
            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILED, emptyList())
            }
        })
    }

    override fun logout(onResponse: (Status, String?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                // The callback is sent from the agent's logout listener, not from onReady, so the
                // caller waits until logout completes.
                agent.logout(object : GameUserManager.UserChangeListener() {
                    override fun onLogoutComplete(status: Status, message: String?) {
                        // The base listener's handling runs first; the status and message then go
                        // to the caller unchanged.
                        super.onLogoutComplete(status, message)
                        onResponse(status,message)
                    }
                })
            }
            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILED,null)
            }
        })
    }

    override fun refreshProfiles(onResponse: (Status) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                agent.refreshProfiles(object : GameUserManager.UserChangeListener() {
                    // Only the refresh status goes back; callers that need the new profiles must
                    // call getProfilesList afterward.
                    override fun onRefreshProfilesComplete(status: Status) {
                        super.onRefreshProfilesComplete(status)
                        onResponse(status)
                    }
                })
            }
            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILED)
            }
        })
    }

    override fun selectProfile(
        profileGuid: String?,
        pin: String,
        onResponse: (Status, UserProfile?, String?) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                agent.selectProfile(profileGuid,pin, object : GameUserManager.UserChangeListener() {
                    override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
                        super.onProfileChangeComplete(status, userId, name, localizedMessage)
                        // The profile is read from agent.currentProfile when the change completes,
                        // rather than built from userId and name, so it is whatever the agent
                        // holds at that moment.
                        onResponse(status,agent.currentProfile, localizedMessage)
                    }
                })
            }
            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILED, null, null)
            }
        })
    }

    companion object {
        const val TAG: String = ""
        /**
         * These are computed once when the class loads and shared by all four onFailed paths.
         */
        private val logTag: String = ProfilesGateActivity.decodeString("")
        private val logMessage: String = ProfilesGateActivity.decodeString("")
    }
}
