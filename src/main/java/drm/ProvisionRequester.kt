package drm

import app.status.StatusCodes
import com.android.volley.RequestQueue
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

/**
 * Provisions the device's Widevine DRM for the device agent. The device (`WidevineDrm`) comes provisioned and has no
 * provisioning request to put on the controller's request queue: opening it is the provisioning; a failure goes to
 * the error reporter and ends in the DRM's failure status. (`requestProvisioning` has no caller.)
 */
object ProvisionRequester {
    fun request(requestManager: RequestQueue, agent: DeviceAuthAgent, errorHandler: DrmErrorReporter, onDone: (Status) -> Unit) {
        val status = try {
            WidevineDrm().initialize()
            StatusCodes.OK
        } catch (t: Throwable) {
            errorHandler.report(StatusCode.DRM_FAILURE, t)
            StatusCodes.DRM_INIT_FAILURE
        }
        onDone(status)
    }
}
