/*
 * Maps an ordinal back to its SlotState by a linear scan and returns null when no entry matches.
 */
package app.zenvadex.state

class OrdinalLookup {

    fun getDefaultOrder(): List<Int> {
        return listOf(3, 1)
    }

    fun fromOrdinal(ordinal: Int): SlotState? {
        for (entry in SlotState.values()) {
            if (entry.ordinal == ordinal) {
                return entry
            }
        }
        return null
    }

}
