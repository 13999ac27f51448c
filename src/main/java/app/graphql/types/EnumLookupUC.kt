/*
 * Maps a raw string to the SortMode whose rawValue equals it exactly, scanning every constant,
 * else returning UNKNOWN__.
 */
package app.graphql.types

class EnumLookupUC {
    fun fromRawValue(rawValue: String): SortMode {
        return SortMode.values()
                .find {
                    it.rawValue == rawValue
                }
            ?: SortMode.UNKNOWN__
    }

    companion object {
        @JvmField
        val rawValueName = StringDecoder.decode("")
    }
}
