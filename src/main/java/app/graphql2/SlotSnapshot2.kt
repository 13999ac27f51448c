/*
 * Holds two required identifiers and renders them as text: prefix, slotClientId, suffix, then
 * lastSnapshotId closed with ')'.
 */
package app.graphql2

import text.ToStringHelper

data class SlotSnapshot2(
    val slotClientId: String,
    val lastSnapshotId: String
) {
    override fun toString() = ToStringHelper.appendAndClose(
        StringBuilder(prefix)
            .append(slotClientId)
            .append(suffix),
        lastSnapshotId,
        ')'
    )
    companion object {
        lateinit var suffix: String
        lateinit var snapshotNullMessage: String
        lateinit var slotNullMessage: String
        lateinit var prefix: String
        // Decodes the text used by toString and the null checks.
        fun initSlotSnapshotStrings(reinit: Boolean = false) {
            if (reinit) initSlotSnapshotStrings()
            suffix = UserSummary.decodeString("")
            snapshotNullMessage = UserSummary.decodeString("")
            slotNullMessage = UserSummary.decodeString("")
            prefix = UserSummary.decodeString("")
        }
        // Running the decode from the companion's init means toString never sees an uninitialised
        // lateinit label, which would throw UninitializedPropertyAccessException.
        init {
            initSlotSnapshotStrings()
        }
    }
}
