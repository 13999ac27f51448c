/*
 * Exclusive session event describing the logging setup: the logging source, plus a nested details
 * object holding the schema and platform name. decrypt is a shared helper that other session
 * events call to fill their static keys, and it builds its lookup table lazily on first use.
 * initLogKeys runs from the static block and fills every key before the constructor or
 * toJSONObject reads them.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.Platform;
import com.netflix.cl.model.Exclusive;

import org.json.JSONObject;

public final class Log extends Session implements Exclusive {
    static String loggingDetailsKey;
    static String logContextType;
    static String platformKey;
    static String sourceKey;
    static String schemaKey;

    static String platformName;
    public static char[] keyTable;

    static {
        initLogKeys(false);
    }

    public Log() {
        addContextType(logContextType);
    }

    /**
     * The first call builds keyTable with 32767 entries, each taken from a running value that is
     * reduced modulo 63, so every entry lies in 0..62. Each output char is then the input char
     * XORed with the table entry at the same index.
     */
    public static String decrypt(String str) {
        int i = 0;
        if (keyTable == null) {
            keyTable = new char[32767];
            int value = 3;
            for (int i2 = 0; i2 < keyTable.length; i2++) {
                value = (value + (value ^ i2) + 18) % 63;
                keyTable[i2] = (char) value;
            }
        }
        char[] decoded = new char[str.length()];
        char[] chars = str.toCharArray();
        int length = str.length();
        while (i < length) {
            decoded[i] = (char) (((char) (chars[i] ^ keyTable[i])) + decoded[i]);
            i++;
        }
        return new String(decoded);
    }

    public static void initLogKeys(boolean z) {
        if (z) {
            initLogKeys(false);
        }
        loggingDetailsKey = decrypt("");
        platformKey = decrypt("");
        platformName = decrypt("");
        schemaKey = decrypt("");
        sourceKey = decrypt("");
        logContextType = decrypt("");
    }

    @Override
    public JSONObject toJSONObject() {
        try {
            // The parent's JSON comes first. The details object is put into json before it is
            // filled, and because json holds that same object, the later puts still appear in the
            // output.
            JSONObject json = super.toJSONObject();
            json.put(sourceKey, Platform.getLoggingSource().name());
            JSONObject loggingDetails = new JSONObject();
            json.put(loggingDetailsKey, loggingDetails);
            loggingDetails.put(schemaKey, Platform.getLoggingSchema().name());
            Platform.getPlatform();
            loggingDetails.put(platformKey, platformName);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
