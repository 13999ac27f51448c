/*
 * Receives one cache read: the file name, the key, the bytes and the modification time.
 */
package app.filecache;

public interface CacheReadCallback {
    void onResult(String fileName, String key, byte[] data, long lastModified);
}
