package com.netflix.mediaclient.ui.widget;

/** Holds the widget package's string decoder; its users set the seed before decoding. */
public final class RoundedColorDrawable {
    public static int decodeSeed;

    // The decoder itself is not in the tree: the text is handed back.
    public static String decodeString(String s) {
        return s;
    }
}
