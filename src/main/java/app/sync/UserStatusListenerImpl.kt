/*
 * Reacts to user status events by launching a FetchAndStoreJob on the holder, tagged with the
 * login or profile StatusText. Logout and profile-ready events do nothing.
 */
package app.sync

import app.status3.FetchAndStoreJob
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class UserStatusListenerImpl(
    private val sync: AppStateHolder
) : UserStatusListener {
    override fun onLogin() {
        sync.launch { FetchAndStoreJob(StatusText.LoginState, sync).run() }
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
    }

    override fun onCurrentProfileReadyToUse() {
    }

    override fun onProfileChange(success: Boolean) {
        // A failed profile change starts no job.
        if (success) {
            sync.launch { FetchAndStoreJob(StatusText.ProfileState, sync).run() }
        }
    }
}
