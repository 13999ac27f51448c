/*
 * Provides string helpers that accept null: empty and blank checks, null-safe equality, formatting
 * with a fixed locale, and HTML conversion. The static block also reads a system property and
 * looks up a charset whose result it discards.
 */
package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

public abstract class StringUtils {
    public static final String sysProperty;
    public static int guardCounter;

    static {
        StringUtils.guardCounter = 9221;
        // Charset.forName throws when the name is unsupported, so class initialization fails at
        // load time.
        Charset.forName(StringDecoder.decode(""));
        // System.getProperty returns null when the property is unset, so sysProperty may be null.
        sysProperty = System.getProperty(StringDecoder.decode(""));
    }

    public static void checkBlank(final String s) {
        isBlank(s);
    }

    public static boolean equalsNullSafe(final String s, final String s2) {
        if (s == null) {
            return s2 == null;
        }
        return s.equals(s2);
    }

    /**
     * With null or zero arguments, the string comes back unchanged, so specifiers such as %d stay
     * literal. Otherwise Locale.US fixes the separators; for example, %.1f of 1.5 gives 1.5, not
     * 1,5.
     */
    public static String formatWithArgs(final String s, final Object... args) {
        if (args != null && args.length >= 1) {
            return String.format(Locale.US, s, args);
        }
        return s;
    }

    public static Spanned htmlToSpanned(final String s) {
        if (s == null) {
            return null;
        }
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        return Html.fromHtml(s, 0);
    }

    public static boolean isEmpty(final String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Null and whitespace-only input count as blank: "  " returns true, while " a " returns false.
     */
    public static boolean isBlank(final String s) {
        if (s != null) {
            if (!"".equals(s.trim())) {
                return false;
            }
            // Never entered while the counter keeps its initial value.
            if (StringUtils.guardCounter <= 9220) {
                while (true) {
                    final int current = StringUtils.guardCounter;
                    final int sum = current + 13;
                    if (sum != 96) {
                        int next;
                        if (sum != 117) {
                            if (sum != 308) {
                                continue;
                            }
                            next = (current ^ 0x809) >> 41;
                        } else {
                            next = current % 99 % 12;
                        }
                        StringUtils.guardCounter = next;
                        break;
                    }
                    while (true) {
                        StringUtils.guardCounter = StringUtils.guardCounter % 30 % 40 + current;
                    }
                }
            }
        }
        return true;
    }
}
