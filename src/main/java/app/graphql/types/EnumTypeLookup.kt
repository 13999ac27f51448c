/*
 * Maps a raw string to an EnumValues4 constant by linear search, falling back to UNKNOWN__, and
 * exposes that enum's schema type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumTypeLookup {
    fun getEnumType(): EnumType = EnumValues4.type

    fun fromRawValue(rawValue: kotlin.String): EnumValues4 {
        // Checks every constant in declaration order; the first exact, case-sensitive match
        // returns early.
        EnumValues4.values().forEach { if (it.rawValue == rawValue) {
            return it
        } }
        return EnumValues4.UNKNOWN__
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
