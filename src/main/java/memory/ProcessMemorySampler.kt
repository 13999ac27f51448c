/*
 * Records the current process's proportional set size (PSS) memory as samples on each timer tick.
 * sample() first runs the base tick. It then asks the ActivityManager system service for this
 * process's Debug.MemoryInfo and adds each positive PSS figure to the tracker store under its own
 * key. A null or empty result is logged and the tick records nothing. Any exception during the
 * query is logged instead of propagated, so one failed tick does not stop later ones.
 */
package memory

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import app.ticker.AbstractTimer
import app.ticker.Sampler
import com.netflix.mediaclient.Log
import sampling.DataStore
import sampling.SampleConfig
import session.HandlerHolder

class ProcessMemorySampler(
    val context: Context,
    handlerContainer: HandlerHolder,
    sampleConfig: SampleConfig?,
    samplePeriodMs: Long
) : AbstractTimer(
    DataStore.PROCESS_MEMORY,
    sampleConfig,
    handlerContainer,
    samplePeriodMs
), Sampler {

    companion object {
        /**
         * Shared instance whose logTag is passed to both Log calls in sample().
         */
        val tagHolder = StringTable()
    }

    override fun sample() {
        super.sample()

        try {
            val activityManager: ActivityManager =
                context.getSystemService(StringTable.decryptString("")) as ActivityManager
            val processMemoryInfo: Array<Debug.MemoryInfo>? =
                activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
            if (processMemoryInfo == null || processMemoryInfo.size == 0) {
                val message = StringTable.decryptString("")
                Log.c(tagHolder.logTag, message)
                return
            }
            val memoryInfo = processMemoryInfo[0]
            // PSS values are reported in KB; recorded in MB
            if (memoryInfo.totalPss > 0) {
                // Zero or negative values are not recorded; for example, a totalPss of 51200 is
                // stored as 50.0.
                addSample(StringTable.decryptString(""), memoryInfo.totalPss / 1024.0)
            }

            if (memoryInfo.dalvikPss > 0) {
                addSample(StringTable.decryptString(""), memoryInfo.dalvikPss / 1024.0)
            }
            if (memoryInfo.nativePss > 0) {
                addSample(StringTable.decryptString(""), memoryInfo.nativePss / 1024.0)
            }
            if (memoryInfo.otherPss > 0) {
                addSample(StringTable.decryptString(""), memoryInfo.otherPss / 1024.0)
            }
        } catch (e: Exception) {
            val message = StringTable.decryptString("")
            Log.b(tagHolder.logTag, message, e)
        }
    }
}
