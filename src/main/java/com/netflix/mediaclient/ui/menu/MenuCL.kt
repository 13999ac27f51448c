package com.netflix.mediaclient.ui.menu

/** The menu's client logging; written here as far as the menu's files in the build name it: the decoder of its hidden strings. */
class MenuCL {
    companion object {
        /** The hidden-string decoder, called under two names; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun kRt(value: String): String = value

        @JvmStatic
        fun decryptString(value: String): String = kRt(value)
    }
}
