package app.session

import app.status.ActivityLifecycleListener
import app.status.ProviderCallback

/**
 * Adapter that bridges ProviderCallback to a simple callback lambda.
 */
class ProviderCallbackAdapter(
    private val callback: () -> Unit
) : ProviderCallback() {

    override fun onProviderReady(provider: ActivityLifecycleListener) {
        callback()
    }
}
