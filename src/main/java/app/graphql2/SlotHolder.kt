/*
 * Wraps a non-null SlotSnapshot, delegating equality and hash to it. toString builds prefix, slot
 * text and ')' through a string template. The companion assigns both strings when the class loads.
 */
package app.graphql2

class SlotHolder(val slot: SlotSnapshot) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlotHolder) {
            return false
        }
        if (slot != other.slot) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        return slot.hashCode()
    }


    override fun toString(): String {
        // The template calls slot.toString(); slot is non-null, so no null text appears.
        return "$toStringPrefix$slot)"
    }

    companion object {

        lateinit var nullMessage: String

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            nullMessage = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
