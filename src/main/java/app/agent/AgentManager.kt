/*
 * Keeps the platform's agents indexed by name and hands them the shared services they reach
 * through AgentController. A single ActivityLifecycleTracker is returned by the activity-tracker,
 * lifecycle-listener and app-state getters. The handler thread is started during construction, and
 * the request queue is built on first use.
 */
package app.agent

import android.app.Application
import android.os.HandlerThread
import app.agent.init.GraphQlPrefetcher
import app.status.ActivityLifecycleTracker
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import network.ApolloClientWrapper

class AgentManager(platform: PlatformClientContext, agentList: List<Agent>) : AgentController {

    /**
     * associateBy keeps the last agent for a repeated name, so if two agents in agentList report
     * the same name, only the later one is stored.
     */
    val agentsByName: MutableMap<String, Agent> = agentList.associateBy { it.getAgentName() }.toMutableMap()
    private val activityTracker = ActivityLifecycleTracker(platform)
    private val obviRa = NgpStoreApi.createObviRaApi(platform, this)
    private val handlerThread = HandlerThread(GraphQlPrefetcher.decode(""))
    private val requestQueue by lazy { ApolloClientWrapper.newQueue() }

    init {
        getHandlerThread().start()
        // The context must be an Application, because the cast throws for any other Context.
        val app = platform.getContext() as Application
        app.registerActivityLifecycleCallbacks(getLifecycleListener())
    }

    // First registered agent that is an instance of the given class, or null
    override fun <T> findAgent(c: Class<T>): T? = agentsByName.values.firstOrNull { c.isInstance(it) }?.let(c::cast)

    override fun getActivityTracker(): ActivityLifecycleTracker = activityTracker

    override fun getHandlerThread(): HandlerThread = handlerThread

    override fun getLifecycleListener(): ActivityLifecycleTracker = activityTracker

    override fun getAppStateTracker(): ActivityLifecycleTracker = activityTracker

    override fun getObviRa(): NgpStoreApi = obviRa

    override fun getRequestManager() = requestQueue

    companion object
}
