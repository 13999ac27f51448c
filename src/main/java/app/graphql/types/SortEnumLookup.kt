/*
 * Maps a raw string to its SortEnumValues constant, or UNKNOWN__ when none matches, and sets
 * rawValueName when the class loads.
 */
package app.graphql.types

class SortEnumLookup {
    fun fromRawValue(rawValue: kotlin.String): SortEnumValues {
        // Linear scan in declaration order; the first exact match returns early.
        SortEnumValues.values().forEach { if (it.rawValue == rawValue) {
            return it
        } }
        return SortEnumValues.UNKNOWN__
    }

    companion object {
        lateinit var rawValueName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(recursive: Boolean) {
            if (recursive) {
                initStrings(false)
            }
            rawValueName = StringDecoder.decode("")
        }
    }
}
