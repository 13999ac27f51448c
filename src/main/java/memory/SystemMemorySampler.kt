/*
 * Keeps the latest system-wide ActivityManager memory snapshot in memInfo. That field drives
 * isAvailable(), so nothing is reportable until the first sample() runs. toJson() copies the field
 * into a local, then writes total memory, available memory, the threshold and the low-memory flag.
 * Before any sample, toJson() returns an empty object. release() has nothing to free.
 */
package memory

import android.app.ActivityManager
import android.content.Context
import app.ticker.AbstractTimer
import org.json.JSONObject
import sampling.DataStore
import sampling.SampleConfig
import session.HandlerHolder

/**
 * Takes a snapshot of the system's [ActivityManager.MemoryInfo] on each sample.
 */
class SystemMemorySampler(val context: Context, handlerContainer: HandlerHolder, sampleConfig: SampleConfig?, samplePeriodMs: Long) : AbstractTimer(DataStore.SYSTEM_MEMORY, sampleConfig, handlerContainer, samplePeriodMs) {

    var memInfo: ActivityManager.MemoryInfo? = null

    private companion object {
        init {
            SystemMemoryLogTag()
        }
    }

    override fun sample() {
        super.sample()
        // Each tick allocates a new snapshot and replaces the previous reference.
        memInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(StringTable.decryptString(""))
        (activityManager as ActivityManager).getMemoryInfo(memInfo)
    }

    override fun isAvailable() : Boolean {
        return memInfo != null
    }

    /**Converts this sampler to JSON.  */
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // The local copy lets the null check smart-cast the mutable property.
        val memInfo = this.memInfo

        if (memInfo != null) {
            json.put(StringTable.decryptString(""), memInfo.totalMem)
            json.put(StringTable.decryptString(""), memInfo.availMem)
            json.put(StringTable.decryptString(""), memInfo.threshold)
            json.put(StringTable.decryptString(""), memInfo.lowMemory)
        }
        return json
    }


    override fun release() {
    }


}
