/*
 * Holds a user locale as a language, an optional country, an optional description, a combined tag
 * string and a java.util.Locale built from them. The tag constructor trims its input and splits it
 * in parseTag. The field constructor normalizes case and assembles the tag in buildTag. Both
 * constructors then call updateLocale, so locale is derived last. equals and hashCode use only
 * localeTag, while sameLanguage compares just the language. Static labels for logs, errors and
 * toString are filled by initStrings through decodeString.
 */
package com.netflix.mediaclient.util.l10n;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.Log;

import java.util.Locale;
import java.util.StringTokenizer;

public final class UserLocale {
    static String countryLabel;
    static String languageLabel;
    static String descriptionLabel;
    static String localeLabel;
    static String tagLabel;
    public static char[] localeCache;
    static String logTag;
    static String userBuiltLocation;
    static String tagParamName;
    static String currentLocaleLabel;
    static String invalidTagError;
    static String unexpectedTokenPrefix;
    static String unexpectedTokenSeparator;
    static String arraySizeError;
    public String localeTag;
    public Locale locale;
    @SerializedName("language")
    private String language;
    public String country;
    @SerializedName("languageDescription")
    private String languageDescription;

    static {
        initStrings(false);
    }

    /**
     * Rejects a null or blank tag before parsing. parseTag must run before updateLocale because it
     * sets the language and country that updateLocale reads.
     */
    public UserLocale(String tag) {
        requireNonEmpty(tag, tagParamName);
        this.localeTag = tag.trim();
        parseTag();
        updateLocale();
    }

    /**
     * Language is required and lowercased. Country may be null and is uppercased when present. The
     * description stays null when it is not given.
     */
    public UserLocale(String language, String country, String languageDescription) {
        requireNonEmpty(language, userBuiltLocation);
        this.language = language.trim().toLowerCase();
        this.country = country;
        if (country != null) {
            this.country = country.trim().toUpperCase();
        }
        if (languageDescription != null) {
            this.languageDescription = languageDescription.trim();
        }
        buildTag();
        updateLocale();
    }

    /**
     * Returns null when the configuration has no locale. Otherwise returns the language, followed
     * by the country only when the country is non-blank after trimming.
     */
    public static String getLocaleTag(Context context) {
        Locale locale = context.getApplicationContext().getResources().getConfiguration().locale;
        Log.debug(logTag, currentLocaleLabel + locale);
        if (locale == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        if (locale.getCountry() != null && !"".equals(locale.getCountry().trim())) {
            sb.append("");
            sb.append(locale.getCountry());
        }
        return sb.toString();
    }

    /**
     * Blank means empty after trimming, so a string of spaces is rejected the same way as null.
     * The exception message is the given name followed by a fixed suffix.
     */
    public static void requireNonEmpty(String value, String name) {
        if (value == null || "".equals(value.trim())) {
            throw new IllegalArgumentException(name.concat(arraySizeError));
        }
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        userBuiltLocation = decodeString("");
        countryLabel = decodeString("");
        logTag = decodeString("");
        arraySizeError = decodeString("");
        unexpectedTokenPrefix = decodeString("");
        tagParamName = decodeString("");
        languageLabel = decodeString("");
        currentLocaleLabel = decodeString("");
        unexpectedTokenSeparator = decodeString("");
        localeLabel = decodeString("");
        invalidTagError = decodeString("");
        tagLabel = decodeString("");
        descriptionLabel = decodeString("");
    }

    /**
     * Builds a shared table of 32767 entries once, on first use, and stores it in a static field.
     * Each input char is then XOR-combined with the table entry at the same index, so the input
     * may be at most 32767 chars long.
     */
    public static String decodeString(String str) {
        if (localeCache == null) {
            localeCache = new char[32767];
            int random = 3;
            for (int i = 0; i < 32767; i++) {
                // The running value starts at 3 and never goes negative, and the modulo keeps
                // every entry between 0 and 62.
                random = (random + (i ^ random) + 37) % 63;
                localeCache[i] = (char) random;
            }
        }
        char[] cArr = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i2 = 0; i2 < str.length(); i2++) {
            // cArr starts zero-filled, so the addition leaves exactly the XOR result.
            cArr[i2] = (char) (cArr[i2] + (charArray[i2] ^ localeCache[i2]));
        }
        return new String(cArr);
    }

    /**
     * The field constructor calls this after normalizing case. The capacity of 5 is only an
     * initial size, and the builder grows as needed.
     */
    public final void buildTag() {
        StringBuilder sb = new StringBuilder(5);
        sb.append(this.language);
        if (this.country != null) {
            sb.append("");
            sb.append(this.country);
        }
        this.localeTag = sb.toString();
    }

    /**
     * Returns false when the other locale is null. Two null languages count as equal, and non-null
     * ones match ignoring case, so en matches EN.
     */
    public final boolean sameLanguage(UserLocale userLocale) {
        if (userLocale == null) {
            return false;
        }
        String language = this.language;
        String otherLanguage = userLocale.language;
        if (language == null) {
            if (otherLanguage != null) {
                return false;
            }
        } else if (!language.equalsIgnoreCase(otherLanguage)) {
            return false;
        }
        return true;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void updateLocale() {
        String country = this.country;
        // An empty country is treated like no country and gives a language-only Locale.
        if (country == null || "".equals(country)) {
            this.locale = new Locale(this.language);
        } else {
            this.locale = new Locale(this.language, this.country);
        }
    }

    /**
     * Accepts one to three tokens. The first token is always the language. With two tokens the
     * second is the country. With three tokens the second is appended to the language and the
     * third becomes the country.
     */
    public final void parseTag() {
        StringTokenizer stringTokenizer = new StringTokenizer(this.localeTag, "");
        // countTokens is called before any nextToken, so here it still equals the total number of
        // tokens.
        if (stringTokenizer.countTokens() < 1 || stringTokenizer.countTokens() > 3) {
            throw new IllegalArgumentException(invalidTagError + this.localeTag);
        }
        // The total is saved because countTokens shrinks as tokens are consumed inside the loop.
        int countTokens = stringTokenizer.countTokens();
        int i = 0;
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            if (i != 0) {
                if (i != 1) {
                    if (i != 2 || countTokens != 3) {
                        Log.verbose(logTag, unexpectedTokenPrefix + i + unexpectedTokenSeparator + nextToken);
                    } else {
                        this.country = nextToken.toUpperCase();
                    }
                } else if (countTokens == 3) {
                    this.language += "" + nextToken;
                } else {
                    this.country = nextToken.toUpperCase();
                }
            } else {
                this.language = nextToken.toLowerCase();
            }
            i++;
        }
    }

    /**
     * Only localeTag is compared, so objects that differ only in description are equal. This keeps
     * equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UserLocale)) {
            return false;
        }
        UserLocale userLocale = (UserLocale) obj;
        String localeTag = this.localeTag;
        String otherLocaleTag = userLocale.localeTag;
        if (localeTag == null) {
            if (otherLocaleTag != null) {
                return false;
            }
        } else if (!localeTag.equals(otherLocaleTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String localeTag = this.localeTag;
        // A null tag hashes to 31, and any other tag hashes to its string hash plus 31.
        return (localeTag == null ? 0 : localeTag.hashCode()) + 31;
    }

    @Override
    public final String toString() {
        // A null description or country appears as the text null.
        return languageLabel + this.language + descriptionLabel + this.languageDescription + localeLabel + this.locale + tagLabel + this.localeTag + countryLabel + this.country + "";
    }
}
