/*
 * Samples the JVM heap on each timer tick, recording used, free, total and maximum heap in
 * megabytes. Loading the private companion constructs a RuntimeMemoryLogTag first. toJson() reads
 * one tracker by key and writes its summary maximum only when both the tracker and its summary
 * exist. An instance with no samples therefore yields an empty object.
 */
package memory

import app.stats2.RunningStatistics
import app.ticker.AbstractTimer
import app.ticker.Sampler
import com.netflix.cl.model.SummaryStatistics
import org.json.JSONObject
import sampling.DataStore
import sampling.SampleConfig
import session.HandlerHolder

class RuntimeMemorySampler(
    handlerContainer : HandlerHolder,
    sampleConfig : SampleConfig?,
    samplePeriodMs : Long
) : AbstractTimer(DataStore.RUNTIME_MEMORY, sampleConfig, handlerContainer, samplePeriodMs),
    Sampler {

    private companion object {
        init {
            RuntimeMemoryLogTag()
        }
    }

    override fun sample() {
        super.sample()
        val runtime = Runtime.getRuntime()
        // Bytes divided by 1,048,576; for example, 8,388,608 free bytes gives 8.0.
        val freeMb = runtime.freeMemory() /(1024.0 * 1024.0)
        val totalMb = runtime.totalMemory() / (1024.0 * 1024.0)
        val maxMb = runtime.maxMemory() / (1024.0 * 1024.0)
        val usedMb = totalMb - freeMb
        // Either all four values are added or none are, so a zero total or a non-positive used
        // figure skips the whole tick.
        if(totalMb != 0.0 && usedMb > 0){
            addSample(StringTable.decryptString(""),usedMb)
            addSample(StringTable.decryptString(""),freeMb)
            addSample(StringTable.decryptString(""),totalMb)
            addSample(StringTable.decryptString(""), maxMb)
        }
    }

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        val tracker = trackers[StringTable.decryptString("")] as RunningStatistics?
        if (tracker != null) {
               val summaryStatistics: SummaryStatistics? = tracker.toSummaryStatistics()
                if (summaryStatistics != null) {
                    val max: Double? = summaryStatistics.getMax()
                    obj.put(StringTable.decryptString(""), max)
                }
            }
        return obj
    }

}
