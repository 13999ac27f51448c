package session;

/**
 * Made once when the sampling thread's holder class loads; the tree shows nothing more of it.
 */
public final class CustomAdapter {
    public CustomAdapter(Object owner) {
    }
}
