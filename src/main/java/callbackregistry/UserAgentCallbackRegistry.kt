package callbackregistry

import android.app.Activity
import com.netflix.mediaclient.service.user.UserAgentCallback
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The user-agent callbacks registered for each SDK activity; an activity's callbacks are dropped when it
 * is destroyed, so that a late answer does not reach a screen that is gone.
 */
class UserAgentCallbackRegistry private constructor() {
    val callbacksByActivity: MutableMap<Activity, MutableMap<UserAgentCallback, UserAgentCallback>> = WeakHashMap()
    val callbacks: MutableMap<UserAgentCallback, UserAgentCallback> = ConcurrentHashMap()

    companion object {
        @JvmStatic
        val instance = UserAgentCallbackRegistry()
    }
}
