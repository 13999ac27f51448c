package app.agent.init

import app.agent.AgentListener
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Removes a ready listener from the platform when the wait for it is cancelled.
 */
class CancelHandler(private val platform: NetflixPlatform, private val listener: AgentListener) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        platform.removeReadyListener(listener)
    }
}
