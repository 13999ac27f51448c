package app.agent;

import android.os.HandlerThread;

import com.android.volley.RequestQueue;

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

    /** The queue of the device's provisioning requests. */
    RequestQueue getRequestManager();
}
