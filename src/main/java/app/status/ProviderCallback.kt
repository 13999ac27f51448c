package app.status

/**
 * A listener of the app's foreground and background, registered with the activity tracker
 * (`ActivityLifecycleTracker.addListener`). The app coming to the foreground is the provider being ready;
 * a subclass overrides only what it needs.
 */
abstract class ProviderCallback : BreadcrumbSink {
    open fun onProviderReady(provider: ActivityLifecycleListener) {
    }

    override fun onStart(lifecycleListener: ActivityLifecycleListener) = onProviderReady(lifecycleListener)

    override fun onStop(lifecycleListener: ActivityLifecycleListener) {
    }
}
