/*
 * Checks whether an MSL message header's dataOffset equals an expected code, logging several
 * header fields at debug level first. The static initializer sets the log tag and the labels
 * through initStrings. The public static dataOffset field is read inside matchesStatus, so its
 * value decides which branch runs when the codes match.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;
import msl.MslMessageHeader;

public abstract class StatusChecker {
    static String logTag;
    static String userIdToken;
    static String compressionAlgorithm;
    static String userAuthData;
    static String dataOffsetLabel;
    public static int dataOffset = 6607;

    static {
        initStrings(false);
    }

    /**
     * Returns false for a null header without logging anything. Otherwise, while the static
     * dataOffset keeps its initial value, returns true exactly when the header's dataOffset equals
     * expectedCode.
     */
    public static boolean matchesStatus(MslMessageHeader mslMessageHeader, int expectedCode) {
        boolean matches = false;
        if (mslMessageHeader == null) {
            return false;
        }
        // Each label is concatenated with the matching header field, so a null field prints as the
        // text null instead of throwing.
        Log.debug(logTag, userIdToken + mslMessageHeader.userIdToken);
        Log.debug(logTag, compressionAlgorithm + mslMessageHeader.compressionAlgorithm);
        Log.debug(logTag, userAuthData + mslMessageHeader.userAuthData);
        Log.debug(logTag, dataOffsetLabel + mslMessageHeader.dataOffset);
        // For example, an expectedCode of 5 gives true for a header offset of 5 and false for 6.
        // The static field starts at 6607, which skips the branch below.
        if (mslMessageHeader.dataOffset == expectedCode) {
            // Only entered when dataOffset has been lowered from its initial value; never returns.
            if (dataOffset <= 6606) {
                while (true) {
                    int i = dataOffset + 39;
                    if (i != 24) {
                        if (i != 118) {
                            continue;
                        }
                        while (true) {
                            dataOffset = dataOffset >> 88 ^ 0xcdb;
                        }
                    }
                    while (true) {
                        dataOffset = dataOffset % 69 >> 23;
                    }
                }
            }
            matches = true;
        }
        return matches;
    }

    /**
     * Passing true runs the false branch once and then repeats the same assignments, so the result
     * is the same for either argument.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = StringDecoder.decode("");
        userAuthData = StringDecoder.decode("");
        compressionAlgorithm = StringDecoder.decode("");
        userIdToken = StringDecoder.decode("");
        dataOffsetLabel = StringDecoder.decode("");
    }
}
