package app.uisession

import app.agent.AgentManager
import app.auth.ConfigAgent
import app.session2.UiSessionTracker
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager

/**
 * Once the config agent is ready, the tracker keeps it and starts following the SDK's UI (shown, hidden) and the
 * app's going to the background.
 */
class ConfigAgentReadyListener(
    private val tracker: UiSessionTracker,
    private val platform: NetflixPlatform,
) : AgentReadyListener<ConfigAgent> {
    override fun onReady(agent: ConfigAgent) {
        tracker.configAgent = agent
        UiVisibilityManager.registerUiVisibilityChangeListener(tracker.visibilityListener)
        (platform.getAgentRegistry() as AgentManager).getActivityTracker().addListener(tracker.breadcrumbSink)
    }

    override fun onFailed() {}
}
