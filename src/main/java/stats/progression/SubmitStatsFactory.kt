/*
 * Hands out the object that submits a batch of stats, reusing an existing one when getExisting
 * supplies it.
 */
package stats.progression

import com.netflix.games.progression.stats.db.Stat
import app.graphql.data.NestedObjectAdapter2
import com.netflix.mediaclient.service.user.UserAgent

class SubmitStatsFactory {
    companion object {
        lateinit var existingMessage: String
        lateinit var statListParamName: String
        lateinit var userAgentParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(retry: Boolean) {
            if (retry) initStrings(false)
            existingMessage = StringDecoder.decode("")
            statListParamName = StringDecoder.decode("")
            userAgentParamName = StringDecoder.decode("")
        }
    }

    /**
     * This returns null on every call, so createSubmission builds a new SubmitStatsOperation each
     * time.
     */
    fun getExisting(): NullMessages? {
        val factory = NestedObjectAdapter2
        return null
    }

    /**
     * profileGuid may be null and is passed to the operation unchanged.
     */
    fun createSubmission(userAgent: UserAgent, statList: List<Stat>, profileGuid: String?): NullMessages {
        getExisting()?.let { return it }
        return SubmitStatsOperation(userAgent, statList, profileGuid)
    }
}
