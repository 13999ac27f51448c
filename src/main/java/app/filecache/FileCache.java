/*
 * Keeps a size-bounded cache of files under cacheDir, with an in-memory map from file name to
 * FileCacheEntry and a running byte count in totalSize. scanDirectory fills the map from files
 * already on disk. put, remove and get are synchronized on the cache and keep the map, the count
 * and the files in step. put first evicts entries in CacheEntryComparator order when the new data
 * would push the count past maxSize or exceed usable disk space. resolveFile gives put, remove and
 * get the same path for a key and name.
 */
package app.filecache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.cachestore.CacheEntryComparator;
import app.cachestore.CacheInputStream;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.CryptoUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.mediaclient.util.StorageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class FileCache {
    public static String dirScanSuffix;
    public static String dirScanPrefix;
    public static String dirScanMiddle;
    public static String readMismatchPrefix;
    public static String evictionAvailableLabel;
    public static String readMismatchSuffix;
    public static String overMaxSizeFormat;
    public static String evictionStartMessage;
    public static String evictionFreedLabel;
    public static String datePattern;
    public static String fileScanSizeLabel;
    public static String putDebugFormat;
    public static String removeDebugPrefix;
    public static String fileScanDateLabel;
    public static String fileScanKeyLabel;
    public static String lowSpaceFormat;
    public static String getDebugPrefix;
    public static String notDirectoryFormat;
    public static String noEvictionMessage;
    public static String removeResultFormat;
    public static String getFoundMessage;
    public static String fileScanPrefix;
    public static String deleteFailedPrefix;
    public static String idSeparator;
    public static String evictionSummaryPrefix;
    public static String evictionTimeLabel;
    public static String cleanupFailedPrefix;
    public static String readFailedPrefix;
    public static String tag;
    public static String freeSpaceFormat;
    public static String writeFailedFormat;
    public static String removeMissingPrefix;
    public static String mainThreadErrorMessage;
    public static String mkdirFailedMessage;
    public static String removingPrefix;
    public static String readMismatchMiddle;
    public static String getMissingMessage;
    public static String fileScanParentLabel;
    /**
     * Largest data length passed to put so far; it is only ever raised.
     */
    public int largestEntrySize;
    /**
     * Keyed by the bare file name, not by id or key, so remove and get must be given the name that
     * put returned.
     */
    public final HashMap<String, CacheEntry> entries = new HashMap<>();
    /**
     * Sum of tracked entry sizes; each decrement is skipped if it would take the sum below zero.
     */
    public long totalSize = 0L;
    public final File cacheDir;
    /**
     * Byte limit that put evicts toward: 5242880 = 5 × 1024 × 1024.
     */
    public final int maxSize;

    static {
        // Decodes the log strings at class load, so they are set before any method logs or throws
        // with them.
        initStrings(false);
    }

    public FileCache(File cacheDir) {
        this.cacheDir = cacheDir;
        maxSize = 5242880;
    }

    /**
     * Loops because a single read may return fewer bytes than asked. If the stream ends early it
     * throws: length 10 with reads of 6 then -1 leaves offset 6 and fails. A length of 0 returns
     * an empty array without reading.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset;
        int read;
        for (offset = 0; offset < length; offset += read) {
            read = stream.read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
        }
        if (offset != length) {
            throw new IOException(new StringBuilder(readMismatchPrefix).append(length).append(readMismatchMiddle)
                    .append(offset).append(readMismatchSuffix).toString());
        }
        return buffer;
    }

    /**
     * With reinit true the method calls itself with false and then runs its own assignments, so
     * every field is decoded twice.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        notDirectoryFormat = CacheInputStream.decode("");
        noEvictionMessage = CacheInputStream.decode("");
        removeResultFormat = CacheInputStream.decode("");
        getFoundMessage = CacheInputStream.decode("");
        fileScanPrefix = CacheInputStream.decode("");
        deleteFailedPrefix = CacheInputStream.decode("");
        idSeparator = CacheInputStream.decode("");
        evictionSummaryPrefix = CacheInputStream.decode("");
        evictionTimeLabel = CacheInputStream.decode("");
        cleanupFailedPrefix = CacheInputStream.decode("");
        readFailedPrefix = CacheInputStream.decode("");
        tag = CacheInputStream.decode("");
        freeSpaceFormat = CacheInputStream.decode("");
        writeFailedFormat = CacheInputStream.decode("");
        removeMissingPrefix = CacheInputStream.decode("");
        mainThreadErrorMessage = CacheInputStream.decode("");
        mkdirFailedMessage = CacheInputStream.decode("");
        removingPrefix = CacheInputStream.decode("");
        readMismatchMiddle = CacheInputStream.decode("");
        getMissingMessage = CacheInputStream.decode("");
        fileScanParentLabel = CacheInputStream.decode("");
        dirScanSuffix = CacheInputStream.decode("");
        dirScanPrefix = CacheInputStream.decode("");
        dirScanMiddle = CacheInputStream.decode("");
        readMismatchPrefix = CacheInputStream.decode("");
        evictionAvailableLabel = CacheInputStream.decode("");
        readMismatchSuffix = CacheInputStream.decode("");
        overMaxSizeFormat = CacheInputStream.decode("");
        evictionStartMessage = CacheInputStream.decode("");
        evictionFreedLabel = CacheInputStream.decode("");
        datePattern = CacheInputStream.decode("");
        fileScanSizeLabel = CacheInputStream.decode("");
        putDebugFormat = CacheInputStream.decode("");
        removeDebugPrefix = CacheInputStream.decode("");
        fileScanDateLabel = CacheInputStream.decode("");
        fileScanKeyLabel = CacheInputStream.decode("");
        lowSpaceFormat = CacheInputStream.decode("");
        getDebugPrefix = CacheInputStream.decode("");
    }

    /**
     * Adds every regular file under dir, recursing into subdirectories, to entries and totalSize,
     * and returns how many were added. A null listing (not a directory, or unreadable) yields 0.
     * It neither clears entries nor resets totalSize first, and it is not synchronized.
     */
    public final int scanDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        int count = 0;
        for (File file : files) {
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    int added = scanDirectory(file);
                    if (Log.enabled) {
                        String dirMsg = new StringBuilder(dirScanPrefix).append(file.getName()).append(dirScanMiddle)
                                .append(added).append(dirScanSuffix).toString();
                        Log.debug(tag, dirMsg);
                    }
                    count += added;
                } else {
                    File parentFile = file.getParentFile();
                    String name;
                    String key;
                    // Files directly in cacheDir get a null key, and so does any parent whose name
                    // matches cacheDir's, since only names are compared.
                    if (parentFile != null && !cacheDir.getName().equals(parentFile.getName())
                            && !StringUtils.isBlank(name = parentFile.getName())) {
                        // Subdirectory names are the hex-encoded entry key
                        int keyLength = name.length() / 2;
                        // Each character pair becomes one byte: "6b31" gives keyLength 2, bytes
                        // 0x6b and 0x31, and key "k1". An odd trailing character is dropped by the
                        // division. A non-hex pair makes Integer.valueOf throw
                        // NumberFormatException.
                        byte[] keyBytes = new byte[keyLength];
                        for (int index = 0; index < keyLength; index++) {
                            int start = index * 2;
                            keyBytes[index] = Integer.valueOf(name.substring(start, start + 2), 16).byteValue();
                        }
                        key = new String(keyBytes);
                    } else {
                        key = null;
                    }
                    if (Log.enabled) {
                        DateFormat format = new SimpleDateFormat(datePattern);
                        long lastModified = file.lastModified();
                        String modified = format.format(new Date(lastModified));
                        String debugMsg = new StringBuilder(fileScanPrefix).append(file.getName())
                                .append(fileScanParentLabel).append(file.getParent()).append(fileScanKeyLabel)
                                .append(key).append(fileScanDateLabel).append(modified).append(fileScanSizeLabel)
                                .append(file.length()).toString();
                        Log.debug(tag, debugMsg);
                    }
                    FileCacheEntry entry = new FileCacheEntry(file, key);
                    entries.put(file.getName(), entry);
                    totalSize += entry.size;
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * A blank key places the file directly in cacheDir. Otherwise the file goes in a subdirectory
     * named by CryptoUtils.toHex of the key's bytes; scanDirectory parses such names as two hex
     * characters per byte. The file falls back to cacheDir if mkdir throws or the path exists but
     * is not a directory.
     */
    public final File resolveFile(String key, String fileName) {
        String keyHash;
        if (StringUtils.isBlank(key)) {
            keyHash = null;
        } else {
            keyHash = CryptoUtils.toHex(key.getBytes());
        }
        if (keyHash == null) {
            return new File(cacheDir, fileName);
        }
        File keyDir = new File(cacheDir, keyHash);
        if (!keyDir.exists()) {
            try {
                keyDir.mkdir();
                return new File(keyDir, fileName);
            } catch (Throwable e) {
                Log.error(tag, mkdirFailedMessage, e);
                return new File(cacheDir, fileName);
            }
        }
        if (keyDir.isDirectory()) {
            return new File(keyDir, fileName);
        }
        Log.error(tag, notDirectoryFormat, keyDir);
        return new File(cacheDir, fileName);
    }

    /**
     * Returns the name that keys the new entry, or null if the write fails. Calling it on the main
     * thread throws IllegalStateException before any state changes.
     */
    public final synchronized String put(String id, byte[] data, String key) {
        if (Log.enabled) {
            String threadName = Thread.currentThread().getName();
            Handler mainHandler = ThreadUtils.mainHandler;
            Log.debug(tag, putDebugFormat, threadName, id,
                    Boolean.valueOf(!(Looper.myLooper() == Looper.getMainLooper())));
        }
        Handler mainHandler = ThreadUtils.mainHandler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(mainThreadErrorMessage);
        }
        int length = data.length;
        if (length > largestEntrySize) {
            largestEntrySize = length;
        }
        long needed = length;
        // For example, 5,000,000 tracked plus 300,000 new exceeds 5,242,880, so eviction runs.
        boolean overMaxSize = totalSize + needed > maxSize;
        Log.debug(tag, overMaxSizeFormat, overMaxSize);
        evict: {
            // Within the size limit, no eviction happens unless the data is larger than the usable
            // space on cacheDir's volume.
            if (!overMaxSize) {
                long available = StorageUtils.getUsableSpaceBytes(cacheDir);
                boolean lowOnSpace = needed > available;
                Log.debug(tag, freeSpaceFormat, totalSize, available, lowOnSpace);
                if (!lowOnSpace) {
                    Log.debug(tag, noEvictionMessage);
                    break evict;
                }
            }
            Log.debug(tag, evictionStartMessage);
            long sizeBefore = totalSize;
            long startTime = SystemClock.elapsedRealtime();
            ArrayList<CacheEntry> sorted = new ArrayList<>(entries.values());
            // Sorting a copy lets the loop remove from entries without disturbing its own
            // iteration.
            Collections.sort(sorted, new CacheEntryComparator(this));
            int evicted = 0;
            for (CacheEntry cacheEntry : sorted) {
                FileCacheEntry entry = (FileCacheEntry) cacheEntry;
                File file = resolveFile(entry.key, entry.name);
                // The length is read before delete, since a missing file reports 0. An entry
                // leaves the map even when its delete fails.
                long fileLength = file.length();
                if (file.delete()) {
                    long current = totalSize;
                    if (current >= fileLength) {
                        totalSize = current - fileLength;
                    }
                } else {
                    Log.info(tag, new StringBuilder(deleteFailedPrefix).append(file.getName()).toString());
                }
                entries.remove(entry.name);
                evicted++;
                // The loop stops once the total plus needed is strictly under maxSize: freeing
                // 100,000 bytes from the example above gives 5,200,000 < 5,242,880. If only low
                // disk space triggered eviction, the total already fits, so the loop normally
                // stops after the first entry.
                if (totalSize + needed < maxSize) {
                    break;
                }
            }
            if (Log.enabled) {
                long available = StorageUtils.getUsableSpaceBytes(cacheDir);
                Log.debug(tag, new StringBuilder(evictionSummaryPrefix).append(evicted).append(evictionTimeLabel)
                        .append(SystemClock.elapsedRealtime() - startTime).append(evictionFreedLabel)
                        .append(totalSize - sizeBefore).append(evictionAvailableLabel).append(available).toString());
            }
        }
        // A shortfall here only logs; the write is still attempted.
        long available = StorageUtils.getUsableSpaceBytes(cacheDir);
        if (available < data.length) {
            Log.warn(tag, lowSpaceFormat, available, data.length);
        }
        String fileName;
        if (!StringUtils.isBlank(null)) {
            fileName = null;
        } else {
            int half = id.length() / 2;
            // The name joins the hashCodes of id's two halves. For example, "abcd" splits into
            // "ab" and "cd", which hash to 3105 and 3169, giving "31053169". An empty id gives
            // "00", and a given id always yields the same name.
            fileName = String.valueOf(id.substring(0, half).hashCode()) + String.valueOf(id.substring(half).hashCode());
        }
        File file = resolveFile(key, fileName);
        try {
            boolean append = !StringUtils.isBlank(null);
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file, append));
            stream.write(data);
            stream.flush();
            stream.close();
            // The entry is re-read from the written file. If the name was already tracked, its old
            // size is subtracted, so totalSize grows by the difference only: replacing 1000 bytes
            // with 1200 adds 200.
            FileCacheEntry entry = new FileCacheEntry(file, key);
            CacheEntry replaced = entries.put(file.getName(), entry);
            totalSize += entry.size - (replaced == null ? 0L : ((FileCacheEntry) replaced).size);
            return entry.name;
        } catch (IOException e) {
            Log.error(tag, writeFailedFormat, new Object[]{e});
            if (!file.delete()) {
                Log.info(tag, new StringBuilder(cleanupFailedPrefix).append(file.getAbsolutePath()).toString());
            }
            return null;
        }
    }

    public final synchronized void remove(String fileName) {
        if (Log.enabled) {
            Log.debug(tag, new StringBuilder(removeDebugPrefix).append(fileName).append(idSeparator).append(fileName)
                    .toString());
        }
        // The entry leaves the map before the delete, so it is dropped even if the file survives;
        // totalSize falls only after a successful delete.
        CacheEntry removed = entries.remove(fileName);
        if (removed != null) {
            if (Log.enabled) {
                Log.debug(tag, new StringBuilder(removingPrefix).append(fileName).toString());
            }
            FileCacheEntry entry = (FileCacheEntry) removed;
            File file = resolveFile(entry.key, fileName);
            boolean deleted = file.delete();
            if (deleted) {
                long current = totalSize;
                long size = entry.size;
                if (current >= size) {
                    totalSize = current - size;
                }
            }
            if (Log.enabled) {
                Log.debug(tag, removeResultFormat, file.getName(), deleted, fileName, totalSize);
            }
        } else if (Log.enabled) {
            Log.verbose(tag, new StringBuilder(removeMissingPrefix).append(fileName).toString());
        }
    }

    /**
     * Reports through callback.onResult. A miss or a read failure passes a null key, null data and
     * time 0. A hit passes the entry's key, the file's bytes and its last-modified time.
     */
    public final synchronized void get(String fileName, CacheReadCallback callback) {
        CacheEntry cached = entries.get(fileName);
        if (Log.enabled) {
            Log.debug(tag, new StringBuilder(getDebugPrefix).append(fileName).append(idSeparator).append(fileName)
                    .toString());
        }
        if (cached == null) {
            Log.debug(tag, getMissingMessage);
            callback.onResult(fileName, null, null, 0L);
            return;
        }
        Log.debug(tag, getFoundMessage);
        FileCacheEntry entry = (FileCacheEntry) cached;
        File file = resolveFile(entry.key, fileName);
        CacheInputStream stream = null;
        try {
            stream = new CacheInputStream(new FileInputStream(file), null);
            // Requests the file length minus what CacheInputStream.bytesConsumed reports for the
            // stream: a 1000-byte file with 16 reported gives 984. A shorter stream makes
            // readFully throw into the catch.
            byte[] data = readFully(stream, (int) (file.length() - CacheInputStream.bytesConsumed(stream)));
            callback.onResult(fileName, entry.key, data, file.lastModified());
            return;
        } catch (IOException e) {
            Log.error(tag, new StringBuilder(readFailedPrefix).append(file.getAbsolutePath()).toString(),
                    new Object[]{e});
            // remove takes the monitor this thread already holds; Java monitors are reentrant, so
            // the call does not block.
            remove(fileName);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after the catch, since the success path returned, so the caller sees the
        // same result as for a miss.
        callback.onResult(fileName, null, null, 0L);
    }
}
