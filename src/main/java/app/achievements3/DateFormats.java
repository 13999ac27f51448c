package app.achievements3;

import app.achievements.XorStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final ProfileValidator helper = new ProfileValidator(null);
    public static final SimpleDateFormat dateFormat;

    static {
        Locale locale = Locale.US;
        String pattern = XorStringDecoder.INSTANCE.decode("");
        dateFormat = new SimpleDateFormat(pattern, locale);
    }
}
