/*
 * Carries a mutation's response data as one list of results and renders it through ListCodec,
 * starting from a prefix decoded at class initialisation.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation
import app.format.ListCodec

data class AchievementsMarkReadData(
    val ngpAchievement_unlockedMarkAsRead: List<MarkAchievementReadResult>
) : Mutation.Data {
    /**
     * The builder seeded with prefix, the list and the closing ')' are handed to
     * ListCodec.appendList, and its result becomes the string.
     */
    override fun toString() = ListCodec.appendList(StringBuilder(prefix), ngpAchievement_unlockedMarkAsRead, ')')
    companion object {
        lateinit var prefix: String
        lateinit var nullMessage: String
        // Decodes the text used by toString and the null check.
        fun initMarkReadStrings(reinit: Boolean = false) {
            if (reinit) initMarkReadStrings()
            prefix = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
        }
        init {
            initMarkReadStrings()
        }
    }
}
