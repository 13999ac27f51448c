package memory

import org.json.JSONObject
import sampling.DataStore
import sampling.SampleConfig

/**
 * A timer that, while running, takes a sample on each tick and keeps them for a snapshot.
 */
abstract class TimerCore(val dataStore: DataStore, val sampleConfig: SampleConfig?) {
    var running = false

    abstract fun hasSamples(): Boolean

    abstract fun start()

    abstract fun stop()

    abstract fun reset()

    abstract fun snapshot(): LinkedHashMap<String, Any>

    fun tick() {
        if (running) {
            sample()
        }
    }

    open fun sample() {}

    open fun isAvailable(): Boolean = hasSamples()

    open fun toJson(): JSONObject = JSONObject(snapshot().mapValues { it.value.toString() })

    open fun release() {
        stop()
    }
}
