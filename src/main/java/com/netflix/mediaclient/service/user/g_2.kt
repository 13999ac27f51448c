package com.netflix.mediaclient.service.user

/** The string decoder of this package. The strings stay hidden: each is handed back as it is. */
object g_2 {
    @JvmStatic
    fun hJh(s: String): String = s
}
