package app.provider

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

/** The MSL entity authentication of this device: the identity that the device agent holds. */
class ServerAuthenticationData(private val deviceAuthAgent: DeviceAuthAgent) {
    val identity: String
        get() = deviceAuthAgent.getDeviceId().orEmpty()
}
