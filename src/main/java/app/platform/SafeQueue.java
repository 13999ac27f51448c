package app.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * The client-log sender's envelopes on their way to the server (the ids of their entries on disk), as the
 * logging agent checks them: {@link #refresh} takes a copy at the agent's first check, {@link #shouldDelay}
 * says whether sends were under way then (the scan of the disk cache waits for them), {@link #hasPending}
 * whether any are under way now.
 */
public final class SafeQueue {
    private final List<String> pendingIds;
    private List<String> snapshot = new ArrayList<>();

    public SafeQueue(List<String> pendingIds) {
        this.pendingIds = pendingIds;
    }

    public synchronized void refresh() {
        synchronized (pendingIds) {
            snapshot = new ArrayList<>(pendingIds);
        }
    }

    public synchronized boolean shouldDelay() {
        return !snapshot.isEmpty();
    }

    public boolean hasPending() {
        return !pendingIds.isEmpty();
    }
}
