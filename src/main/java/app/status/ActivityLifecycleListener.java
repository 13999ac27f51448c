package app.status;

/**
 * The tracker of the app's activities, as its listeners see it.
 */
public interface ActivityLifecycleListener {
}
