package drmsession

import android.content.Context
import drm.WidevineDrm

/** Opens the device's DRM session: the DRM's unique id, in hex, is the device's token and id. */
class DrmSessionFactory(val context: Context, val deviceType: Int, val drm: WidevineDrm) {

    fun create(): DrmSession {
        drm.initialize()
        val token = drm.deviceUniqueId.joinToString("") { "%02x".format(it) }
        return DrmSession(token, token)
    }
}
