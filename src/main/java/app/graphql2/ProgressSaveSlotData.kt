/*
 * Wraps the optional save-slot result of a progress mutation as Apollo Mutation.Data. Equality,
 * hash and text form are all based on that one field. The prefix is set by initStrings when the
 * companion loads.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 0)
class ProgressSaveSlotData(
    val ngpProgress_saveSlot: NgpProgressResult?
) : Mutation.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressSaveSlotData) return false
        if (ngpProgress_saveSlot != other.ngpProgress_saveSlot) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing result hashes
        // to 0 and two nulls stay consistent with equals.
        return ngpProgress_saveSlot.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(prefix).append(ngpProgress_saveSlot).append(')').toString()
    }

    companion object {
        lateinit var prefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(disableInline: Boolean) {
            if (disableInline) {
                initStrings(disableInline = false)
            }
            prefix = UserSummary.decodeString("")
        }
    }
}
