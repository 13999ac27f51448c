package drmsession

/** The device's DRM session: the device id it was opened for and the token the DRM gives the device. */
class DrmSession(val deviceId: String?, val token: String?)
