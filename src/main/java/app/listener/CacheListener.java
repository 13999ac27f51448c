package app.listener;

// Told what became of a cached entry that was sent: delivered (it may go from disk) or not (it stays for the next try).
public interface CacheListener {
    void onRetry(String fileName);

    void onEvicted(String fileName);
}
