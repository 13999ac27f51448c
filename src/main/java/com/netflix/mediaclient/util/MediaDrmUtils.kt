package com.netflix.mediaclient.util

/**
 * The device agent's DRM helper, called before it makes its Widevine DRM. Nothing in the tree shows what it
 * prepares, so it prepares nothing: the device (`drm.WidevineDrm`) is opened by the DRM session itself.
 */
object MediaDrmUtils {
    @JvmStatic
    fun prepare() {
    }
}
