package app.status;

import com.netflix.mediaclient.StatusCode;

/**
 * Status built from a status code only.
 */
public final class StatusCodeStatus extends StatusBase {

    /**
     * Class constructor. Creates a new status
     * instance from a code value.
     * @param code Status code
     */
    public StatusCodeStatus(StatusCode code) {
        statusCode = code;
    }

    /**
     * @return Always false
     */
    @Override
    public final boolean isRetryable() {
        return false;
    }

    /**
     * @return Always null
     */
    @Override
    public final String getMessage() {
        return null;
    }

    /**
     * @return String status message
     */
    @Override
    public final String toString() {
        return toStringPrefix + statusCode;
    }

    public static String toStringPrefix;

    public static char[] decodeKey;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean shuffle) {
        if (shuffle) initStrings(false);

        StatusCodeStatus.toStringPrefix = StatusCodeStatus.decodeString("");
    }

    /**
     * Decodes an obfuscated string with an XOR key.
     * @param s String to decode
     * @return Decoded string
     */
    public static String decodeString(String s) {
        if (StatusCodeStatus.decodeKey == null) {
            StatusCodeStatus.decodeKey = new char[32767];

            int j = 3;
            for (int i = 0; i < 32767; ++i) {
                j = (j ^ i) + j + 19;
                j %= 63;
                decodeKey[i] = (char) j;
            }
        }

        int m = 0;
        char[] chars = s.toCharArray();
        char[] result = new char[s.length()];

        while (m < s.length()) {
            char n = chars[m];
            result[m] += (char) (n ^ StatusCodeStatus.decodeKey[m]);
            m++;
        }

        return new String(result);
    }
}
