package app.device

import com.netflix.nfgsdk.internal.GameAppContext

/** The device id that the SDK's client context was started with; null before the SDK has started. */
object DeviceIdProvider {
    @JvmStatic
    fun getDeviceId(): String? = GameAppContext.instance?.deviceId
}
