package app.filecache;

// Hands over the entries that a scan of the cache found (null when its directory could not be made).
public interface EntriesCallback {
    void onEntries(CacheEntry[] entries);
}
