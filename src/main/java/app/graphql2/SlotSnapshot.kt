/*
 * Holds a slot's client id together with its current SnapshotFragment, both non-null, and formats
 * them with companion strings that are set once at class load.
 */
package app.graphql2

data class SlotSnapshot (
    val slotClientId: String,
    val currentSnapshot: SnapshotFragment
) {
    override fun toString(): String = "$toStringPrefix$slotClientId$fieldSeparator$currentSnapshot)"

    companion object {
        lateinit var toStringPrefix: String
        lateinit var snapshotNullMessage: String
        lateinit var fieldSeparator: String
        lateinit var slotIdNullMessage: String

        /**
         * With true, the body runs twice: the nested call with false assigns all four fields
         * first, so the result matches a single call with false.
         */
        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            toStringPrefix = UserSummary.decodeString("")
            snapshotNullMessage = UserSummary.decodeString("")
            fieldSeparator = UserSummary.decodeString("")
            slotIdNullMessage = UserSummary.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
