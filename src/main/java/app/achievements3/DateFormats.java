/*
 * Holds two shared static objects for timestamps: a TimestampReader built with a null argument,
 * and a US-locale SimpleDateFormat whose pattern is decoded once when the class loads.
 */
package app.achievements3;

import app.achievements.XorStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final TimestampReader helper = new TimestampReader(null);
    public static final SimpleDateFormat dateFormat;

    static {
        Locale locale = Locale.US;
        String pattern = XorStringDecoder.INSTANCE.decode("");
        dateFormat = new SimpleDateFormat(pattern, locale);
    }
}
