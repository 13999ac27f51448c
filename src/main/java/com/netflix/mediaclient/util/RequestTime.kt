package com.netflix.mediaclient.util

/** The time of a journalled cloud-save request, in milliseconds since the epoch, as text. */
object RequestTime {
    @JvmStatic
    fun now(): String = System.currentTimeMillis().toString()
}
