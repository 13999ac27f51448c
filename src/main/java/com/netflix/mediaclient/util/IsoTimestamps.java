/*
 * Formats epoch milliseconds as ISO-8601 UTC text, using a zone id that is read through the string
 * decoder when the class loads.
 */
package com.netflix.mediaclient.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public abstract class IsoTimestamps {
    static String zoneId;

    static {
        initStrings(false);
    }

    public static String formatIso(long j) {
        try {
            // ISO_INSTANT always prints UTC, so 0 gives 1970-01-01T00:00:00Z.
            return Instant.ofEpochMilli(j).atZone(ZoneId.of(zoneId)).format(DateTimeFormatter.ISO_INSTANT);
        } catch (Exception e) {
            return formatIso(System.currentTimeMillis());
        }
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        zoneId = StringDecoder.decode("");
    }
}
