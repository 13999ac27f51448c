/*
 * Maps a raw string to its DetailsPageType constant and exposes that enum's EnumType. A companion
 * holds one lateinit message string, which is filled when the companion initializes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumLookupHolder {
    companion object {
        lateinit var rawValueMessage: String

        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(debug: Boolean): Unit {
            if (debug) {
                EnumLookupHolder.initStrings(false)
            }
            rawValueMessage = StringDecoder.decode("")
        }
    }
    fun getEnumType(): EnumType = DetailsPageType.type

    // Falls back to UNRECOGNIZED when no constant has the given raw value.
    public fun fromRawValue(rawValue: String): DetailsPageType {
        // The scan is linear and case-sensitive, and the first constant whose rawValue equals the
        // input wins.
        for (constant in DetailsPageType.values()) {
            if (constant.rawValue == rawValue) {
                return constant
            }
        }
        return DetailsPageType.UNRECOGNIZED
    }
}
