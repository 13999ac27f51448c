package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.Agent
import drmsession.DrmSession

/** The agent that holds the device's identity: its DRM session, device id and type, and the shared SSO token. */
interface DeviceAuthAgent : Agent {
    fun isEnabled(): Boolean

    fun getDrmSession(): DrmSession

    fun getDeviceId(): String?

    fun storeDeviceId(deviceId: String)

    fun storeSsoToken(sso: String)

    fun getDeviceType(): Int

    fun onRelease()

    /** The device's identity as the server knows it: its ESN is the device id. */
    fun getDeviceInfo(): DeviceInfo = DeviceInfo(getDeviceId().orEmpty())

    class DeviceInfo(val esn: String)
}
