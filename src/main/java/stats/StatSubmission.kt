/*
 * Bundles a stat-submission callback with its stat and timer task, giving value equality over all
 * three so instances behave correctly as map keys or set members. equals and hashCode compare and
 * combine the same three properties, so equal objects always hash alike. toString joins the three
 * properties with decoded prefix and separator strings. The first use of the class loads the
 * companion, which sets NetworkChangeCallback.seed and then decodes those strings.
 */
package stats

import com.netflix.games.Callback
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import games.service.NetworkChangeCallback
import java.util.TimerTask

/** Holds a callback together with its stat and timer task. */
class StatSubmission constructor(
    public val callback: Callback<SubmitStatRecordResult>,
    public val stat: Stat,
    public val timerTask: TimerTask
)  {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StatSubmission) {
            return false
        }
        if (callback != other.callback) {
            return false
        }
        if (stat != other.stat) {
            return false
        }
        if (timerTask != other.timerTask) {
            return false
        }
        return true
    }

    override fun hashCode() : Int {
        var result = callback.hashCode()
        // Standard 31-multiplier combination; for example, part hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        result = 31 * result + stat.hashCode()
        result = 31 * result + timerTask.hashCode()
        return result
    }

    override fun toString() : String {
        // Output order is prefix, callback, separator, stat, midSep, timer task, then a closing
        // parenthesis.
        val sb = StringBuilder(StatSubmission.prefix)
        sb.append(callback)
        sb.append(StatSubmission.separator)
        sb.append(stat)
        sb.append(StatSubmission.midSep)
        sb.append(timerTask)
        sb.append(')')
        return sb.toString()
    }

    private companion object {
        init {
            NetworkChangeCallback.seed = 6933
            initStrings()
        }

        lateinit var midSep: String
        lateinit var separator: String
        lateinit var prefix: String
        lateinit var timerLabel: String
        lateinit var callbackLabel: String
        lateinit var statLabel: String

        private fun initStrings(throwing: Boolean = false) {
            if (throwing) {
                initStrings()
            }
            midSep = NetworkChangeCallback.decode("")
            timerLabel = NetworkChangeCallback.decode("")
            callbackLabel = NetworkChangeCallback.decode("")
            prefix = NetworkChangeCallback.decode("")
            separator = NetworkChangeCallback.decode("")
            statLabel = NetworkChangeCallback.decode("")
        }
    }

}
