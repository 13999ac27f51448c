package app.status

/**
 * Told when the app comes to the foreground (its first activity starts) and goes to the background.
 */
interface BreadcrumbSink {
    fun onStart(lifecycleListener: ActivityLifecycleListener)

    fun onStop(lifecycleListener: ActivityLifecycleListener)
}
