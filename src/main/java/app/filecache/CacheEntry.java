/*
 * Marks an entry of the file cache; it declares no members.
 */
package app.filecache;

public interface CacheEntry {
}
