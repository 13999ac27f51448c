/*
 * Returns the bytes usable on the filesystem holding a directory. When the File is null, missing
 * or not a directory, it logs a warning and returns 0.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;

import java.io.File;

public abstract class StorageUtils {
    static String existsLogPrefix;
    static String storageLogTag;

    static {
        initStrings(false);
    }

    public static long getUsableSpaceBytes(final File file) {
        if (file == null || !file.exists() || !file.isDirectory()) {
            final StringBuilder sb = new StringBuilder();
            final StringBuilder append = sb.append(existsLogPrefix);
            final boolean exists = file != null && file.exists();
            // The logged flag tells the cases apart: false for a null or missing path, true for an
            // existing regular file.
            Log.warn(storageLogTag, append.append(exists).toString());
            return 0L;
        }
        return file.getUsableSpace();
    }

    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        StorageUtils.existsLogPrefix = StringDecoder.decode("");
        StorageUtils.storageLogTag = StringDecoder.decode("");
    }
}
