package app.device;

/** The logging agent's device tracker (its store, as the disk cache service reads it); no member is called yet. */
public final class DeviceTracker {
}
