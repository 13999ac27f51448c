package com.netflix.nfgsdk.internal.storage

import app.agent.ServiceMap
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The NGP store: values that the maker's game apps share through each other's content providers
 * (the device id, the SSO token, the shared sign-out, the mutex that guards them).
 */
interface NgpStoreApi {

    fun readMutexState(listener: StoreReadListener<Boolean>)

    fun readDeviceIdStore(listener: StoreReadListener<NgpDeviceIdStoreBlob>)

    fun readLogoutStore(listener: StoreReadListener<LogoutStoreBlob>)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob)

    fun writeSsoStore(blob: NgpSsoStoreBlob)

    /** Told of a read: the first answer it finds valid, or null when no provider gave one. */
    interface StoreReadListener<in T> {
        fun isResponseValid(obviRaBlob: T?): Boolean

        fun onObviRaReadDone(obviRaBlob: T?)
    }

    /** The channel a [StoreHandler] serves. */
    interface StoreChannel

    class NgpDeviceIdStoreBlob {
        var deviceIdToken: String? = null
        var creationTimeInMs: Long = 0
        var writer: String? = null

        override fun toString(): String = "$writer $creationTimeInMs $deviceIdToken"
    }

    class NgpSsoStoreBlob {
        var ssoToken: String? = null
        var creationTimeInMs: Long = 0
        var writer: String? = null

        override fun toString(): String = "$writer $creationTimeInMs"
    }

    class LogoutStoreBlob {
        var sharedSignOutTime: Long = 0
        var writer: String? = null

        override fun toString(): String = "$writer $sharedSignOutTime"
    }

    class FeatureFlagsBlob {
        var flags: Map<String, Boolean>? = null

        override fun toString(): String = flags.toString()
    }

    companion object {
        @JvmStatic
        fun createObviRaApi(platform: PlatformClientContext, agents: ServiceMap): NgpStoreApi = NgpStore(platform, agents)
    }
}
