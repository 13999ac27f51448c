/*
 * Builds one memory sampler for each requested kind, all sharing one handler holder and a
 * one-second period. The samplers are started in onStart and stopped in onStop. Components maps
 * the three steps to the three DataStore kinds and adds nothing further.
 */
package session

import android.content.Context
import app.lifecycle.ActivityCallbacks
import app.ticker.AbstractTimer
import com.netflix.mediaclient.service.NetflixPlatform
import memory.ProcessMemorySampler
import memory.RuntimeMemorySampler
import memory.SystemMemorySampler
import sampling.DataStore

/** Runs the samplers of the rolled-out kinds while the SDK's UI is shown. */
class PlatformComponents(context: Context, val platform: NetflixPlatform, kinds: List<Any>) : ActivityCallbacks {
    private val handlers = HandlerHolder2()
    /**
     * Each entry of kinds must be a DataStore, or the cast fails while the object is being built;
     * a repeated kind gives a separate sampler.
     */
    val samplers: List<AbstractTimer> = kinds.map {
        when (it as DataStore) {
            DataStore.RUNTIME_MEMORY -> RuntimeMemorySampler(handlers, null, SAMPLE_PERIOD_MS)
            DataStore.PROCESS_MEMORY -> ProcessMemorySampler(context, handlers, null, SAMPLE_PERIOD_MS)
            DataStore.SYSTEM_MEMORY -> SystemMemorySampler(context, handlers, null, SAMPLE_PERIOD_MS)
        }
    }

    override fun onStart() = samplers.forEach { it.start() }

    override fun onStop() = samplers.forEach { it.stop() }

    /** The kinds each rollout step adds: the memory samplers are the tree's only ones. */
    object Components {
        fun primaryComponent(): Any = DataStore.RUNTIME_MEMORY
        fun secondaryComponent(): Any = DataStore.PROCESS_MEMORY
        fun tertiaryComponent(): Any = DataStore.SYSTEM_MEMORY
        fun additionalComponents(): List<Any> = emptyList()
    }

    companion object {
        /**
         * A period of 1000 ms means one sample per second while a sampler runs.
         */
        const val SAMPLE_PERIOD_MS = 1000L
        val components = Components
    }
}
