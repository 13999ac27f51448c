/*
 * Holds the mutation result field ngpProgress_deleteSlot, which may be null, and prints it after a
 * prefix that the companion sets when it initialises.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

data class DeleteSlotData (
    val ngpProgress_deleteSlot: ProgressUpdateResult?
) : Mutation.Data {
    override fun toString(): String = "$toStringPrefix$ngpProgress_deleteSlot)"

    companion object {
        lateinit var toStringPrefix: String

        /**
         * With true, the nested call with false sets toStringPrefix first and then it is set
         * again, so the end state matches a call with false.
         */
        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            toStringPrefix = UserSummary.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
