package app.agent;

import android.os.HandlerThread;

import app.status.ActivityLifecycleTracker;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * What an agent reaches through its controller: the other agents, the activity tracker and the shared thread.
 */
public interface AgentController extends ServiceMap {
    ActivityLifecycleTracker getActivityTracker();

    HandlerThread getHandlerThread();

    ActivityLifecycleTracker getLifecycleListener();

    ActivityLifecycleTracker getAppStateTracker();

    NgpStoreApi getObviRa();
}
