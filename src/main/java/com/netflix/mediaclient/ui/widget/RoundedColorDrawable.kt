package com.netflix.mediaclient.ui.widget

/** Holds the widget package's string decoder; its users set the seed before decoding. */
object RoundedColorDrawable {
    @JvmField
    var decodeSeed: Int = 0

    // The decoder itself is not in the tree: the text is handed back.
    @JvmStatic
    fun decodeString(s: String): String = s
}
