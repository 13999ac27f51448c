package com.netflix.mediaclient.util

/** The time of a journalled cloud-save request, in milliseconds since the epoch, as text. */
object q0_2 {
    @JvmStatic
    fun a(): String = System.currentTimeMillis().toString()
}
