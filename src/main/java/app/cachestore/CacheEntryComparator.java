package app.cachestore;

import app.filecache.CacheEntry;
import app.filecache.FileCache;
import app.filecache.FileCacheEntry;

import java.util.Comparator;

// Orders the cache's entries oldest first, the order in which they are evicted.
public final class CacheEntryComparator implements Comparator<CacheEntry> {
    public final FileCache cache;

    public CacheEntryComparator(FileCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(CacheEntry first, CacheEntry second) {
        return Long.compare(((FileCacheEntry) first).lastModified, ((FileCacheEntry) second).lastModified);
    }
}
