package com.netflix.mediaclient.service.deviceauth.esn

/** The device's Widevine plugin is there but can't give the device's identity. */
class WidevinePluginBadStateException(message: String?) : Exception(message)
