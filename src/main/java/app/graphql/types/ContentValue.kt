/*
 * Single-constant enum whose companion holds an EnumType, a ContentValueCompanion and a fallback
 * lookup.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ContentValue(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        @JvmField
        val companion: ContentValueCompanion = ContentValueCompanion()

        val type: EnumType = EnumType(StringDecoder.decode(""), emptyList())

        /**
         * No match falls back to UNKNOWN__; with one constant, every input returns it.
         */
        fun fromRawValue(rawValue: String): ContentValue = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
