package com.netflix.mediaclient.util

import android.util.Base64

/** The client secret as the configuration gives it: Base64 text. */
object ZenvaDexCompanion {
    @JvmStatic
    fun decode(secret: String): ByteArray = Base64.decode(secret, Base64.DEFAULT)
}
