/*
 * Records one cached file for FileCache. The entry reads its name, modification time and length
 * from the File when built and keeps the key passed in. toString joins these with separators
 * decoded at class load.
 */
package app.filecache;

import app.cachestore.CacheInputStream;

import java.io.File;

public final class FileCacheEntry implements CacheEntry {
    public static String lastModifiedSeparator;
    public static String sizeSeparator;
    public static String suffix;
    public static String keySeparator;
    public static String prefix;
    public final String name;
    public final long lastModified;
    public final long size;
    public final String key;

    static {
        initStrings(false);
    }

    /**
     * The final fields are read once here, so after put rewrites a file it builds a new entry to
     * keep size and lastModified current.
     */
    public FileCacheEntry(File file, String key) {
        name = file.getName();
        lastModified = file.lastModified();
        size = file.length();
        this.key = key;
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        lastModifiedSeparator = CacheInputStream.decode("");
        sizeSeparator = CacheInputStream.decode("");
        suffix = CacheInputStream.decode("");
        keySeparator = CacheInputStream.decode("");
        prefix = CacheInputStream.decode("");
    }

    @Override
    public final String toString() {
        return new StringBuilder(prefix).append(name).append(lastModifiedSeparator).append(lastModified)
                .append(sizeSeparator).append(size).append(keySeparator).append(key).append(suffix).toString();
    }
}
