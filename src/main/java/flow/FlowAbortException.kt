/*
 * Cancellation tied to the collector that aborted a flow; checkOwner rethrows it when a different
 * collector catches it.
 */
package flow

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class FlowAbortException(
    @JvmField val owner: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {

    fun checkOwner(owner: FlowCollector<*>) {
        if (this.owner !== owner) throw this
    }
}
