package com.netflix.mediaclient.service.deviceauth.esn

/** The device has no Widevine DRM. */
class WidevineNotSupportedException(message: String?) : Exception(message)
