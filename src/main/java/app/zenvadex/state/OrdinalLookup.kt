package app.zenvadex.state

class OrdinalLookup {

    fun getDefaultOrder(): List<Int> {
        return listOf(3, 1)
    }

    fun fromOrdinal(ordinal: Int): BasicImage? {
        for (entry in BasicImage.values()) {
            if (entry.ordinal == ordinal) {
                return entry
            }
        }
        return null
    }

}
