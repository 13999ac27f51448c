/*
 * Receives a feature-flags blob, stores its flags on the sync data source and, when a current
 * profile GUID exists, asks the data source to sync that profile with triggeredByProfileChange set
 * to false. The companion strings are assigned by initStatics when the companion initializes.
 */
package app.profile.sync

import app.device.FeatureFlagsCallback
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class FeatureFlagsListener(val syncManager: ProfileSyncDataSource) : FeatureFlagsCallback {

    override fun onFeatureFlagsRead(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
        Log.a(logTag, "$messagePrefix$featureFlagsBlob")

        // A null blob or null flags ends the call, with nothing stored or synced.
        val flags = featureFlagsBlob?.flags ?: return
        syncManager.featureFlags = flags

        val profileId = syncManager.userAgent.currentProfileGuid

        if (profileId != null) {
            syncManager.syncProfileGuid(profileId, triggeredByProfileChange = false)
        }
    }

    companion object {
        lateinit var logTag: String
        lateinit var userAgentName: String
        lateinit var messagePrefix: String

        init {
            initStatics(false)
        }

        @JvmStatic
        fun initStatics(repeat: Boolean) {
            if (repeat) {
                initStatics(false)
            }
            logTag = UserStatusObserver.decode("")
            userAgentName = UserStatusObserver.decode("")
            messagePrefix = UserStatusObserver.decode("")
        }

    }
}
