/*
 * Holds the views of a layout whose root is a LinearLayout, with a WebView, a SafeViewFlipper and
 * a Toolbar passed to the constructor, so callers reach them through final fields instead of
 * looking them up; getRoot hands back the LinearLayout. It also carries a static string decoder
 * that XORs characters against a table built lazily on first use.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;

public final class ExternalWebBinding implements ViewBinding {
    public static char[] xorKeyTable;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final SafeViewFlipper viewFlipper;

    @NonNull
    public final Toolbar toolbar;

    public ExternalWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
            @NonNull SafeViewFlipper viewFlipper, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.webView = webView;
        this.viewFlipper = viewFlipper;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // XORs each character with a generated key table
    public static String decodeString(final String toDecode) {
        // The 32767-entry table is built once on the first call and reused. The check is not
        // synchronized, so two first calls may each build it, but the generator is deterministic
        // and both produce the same contents.
        if (xorKeyTable == null) {
            // lazy initialization of xorKeyTable
            xorKeyTable = new char[32767];
            int state = 3;
            for (int i = 0; i < 32767; i++) {
                // The % 63 keeps every entry in 0..62; for example, with state 3 and i 0 the first
                // step gives (3 + (3 ^ 0) + 22) % 63 = 28.
                state = (state + (state ^ i) + 22) % 63;
                xorKeyTable[i] = (char) state;
            }
        }

        char[] decoded = new char[toDecode.length()];
        final char[] toDecodeChars = toDecode.toCharArray();

        for (int i = 0; i < toDecode.length(); i++) {
            // Character i is paired with key entry i. Input longer than 32767 characters would
            // index past the table and throw ArrayIndexOutOfBoundsException. The array starts
            // zeroed, so += stores the XOR result.
            decoded[i] += toDecodeChars[i] ^ xorKeyTable[i];
        }

        return new String(decoded);
    }
}
