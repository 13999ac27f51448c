/*
 * An agent whose start launches a GraphQlPrefetcher and reports StatusCodes.DEFAULT at once.
 */
package app.agent

import app.agent.init.GraphQlPrefetcher
import app.agent.init.GraphQlPrefetcher.Companion.decode as dec
import app.status.StatusCodes
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrefetchAgent(context: PlatformClientContext, dependencies: List<String>)
    : BaseAgent(context, dependencies) {

    @JvmField
    val name: String = dec("")

    override fun start() {
        // The prefetch runs in a fresh IO scope rather than the agent's own, and the status is
        // reported without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            GraphQlPrefetcher(this@PrefetchAgent).run()
        }.let {
            StatusCodes.DEFAULT.also { status -> onStatusChanged(status) }
        }
    }

    override fun getAgentName(): String = name

    companion object
}
