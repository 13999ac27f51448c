package com.netflix.mediaclient.ui.menu

/** The menu's client logging, for the game play session it belongs to, and the decoder of the menu's hidden strings. */
class MenuCL(val gamePlaySessionId: String?) {
    companion object {
        /** The hidden-string decoder, called under two names; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun kRt(value: String): String = value

        @JvmStatic
        fun decryptString(value: String): String = kRt(value)
    }
}
