/*
 * Logs the outcome of a stat submission, then forwards the same result to the caller's callback.
 * log() builds one line from the stat record's name, its value and an error code. A missing data
 * object or stat record prints as null through the safe calls. The log line is always written
 * before the callback runs. The companion sets NetworkChangeCallback.seed before decoding its
 * strings.
 */
package stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.mediaclient.Log
import games.service.NetworkChangeCallback

class SubmitStatLogger constructor(private val result: NetflixResult<SubmitStatRecordResult>, private val callback: Callback<SubmitStatRecordResult>) {

    fun log() {
        // For example, an error with code 5 logs 5, and a result with no error logs 0.
        val code = if (result.error != null) result.error!!.code else 0
        val sb = StringBuilder(prefix)
        sb.append(result.data?.statRecord?.name)
        sb.append(nameSep)
        sb.append(result.data?.statRecord?.value)
        sb.append(valueSuffix)
        sb.append(code)
        Log.a(logTag, sb.toString())
        callback.onResult(result)
    }

    private companion object {
        init {
            NetworkChangeCallback.seed = 6933
            initStrings()
        }

        lateinit var prefix: String
        lateinit var logTag: String
        lateinit var valueSuffix: String
        lateinit var nameSep: String
        lateinit var illegalStateMsg: String

        private fun initStrings(throwing: Boolean = false) {
            if (throwing) {
                initStrings()
            }
            logTag = NetworkChangeCallback.decode("")
            illegalStateMsg = NetworkChangeCallback.decode("")
            nameSep = NetworkChangeCallback.decode("")
            prefix = NetworkChangeCallback.decode("")
            valueSuffix = NetworkChangeCallback.decode("")
        }
    }
}
