package app.agent

import android.os.HandlerThread
import app.status.ActivityLifecycleTracker

/**
 * What an agent reaches through its controller: the other agents, the activity tracker and the shared thread.
 */
interface AgentController : ServiceMap {
    fun getActivityTracker(): ActivityLifecycleTracker

    fun getHandlerThread(): HandlerThread

    fun getLifecycleListener(): ActivityLifecycleTracker

    fun getAppStateTracker(): ActivityLifecycleTracker
}
