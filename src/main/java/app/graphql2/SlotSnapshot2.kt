package app.graphql2

import text.ToStringHelper

data class SlotSnapshot2(
    val slotClientId: String,
    val lastSnapshotId: String
) {
    override fun toString() = ToStringHelper.appendValue(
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
            suffix = StringDecoder.decode("")
            snapshotNullMessage = StringDecoder.decode("")
            slotNullMessage = StringDecoder.decode("")
            prefix = StringDecoder.decode("")
        }
        init {
            initSlotSnapshotStrings()
        }
    }
}
