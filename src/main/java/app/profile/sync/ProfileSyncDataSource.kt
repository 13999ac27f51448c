package app.profile.sync

import android.content.Context
import app.auth.ConfigSettings
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The per-profile sync (the store-sync agent's profile data source). The agent's start task calls [sync], which
 * keeps the user agent and the config agent and registers the [UserStatusObserver] that calls [syncProfile] when
 * the current profile changes. No file says what it fetches for a profile; it keeps the profile it last synced.
 */
class ProfileSyncDataSource(val context: Context) {
    lateinit var userAgent: UserAgent
    var configSettings: ConfigSettings? = null
    var observer: UserStatusObserver? = null
    var syncedProfileGuid: String? = null

    fun sync(userAgent: UserAgent, configSettings: ConfigSettings) {
        this.userAgent = userAgent
        this.configSettings = configSettings
        if (observer == null) {
            observer = UserStatusObserver(this, userAgent).also { userAgent.userStatusListeners.add(it) }
        }
        syncedProfileGuid = userAgent.currentProfileGuid
    }

    fun syncProfile(userAgent: UserAgent, source: String) {
        this.userAgent = userAgent
        syncedProfileGuid = userAgent.currentProfileGuid
    }
}
