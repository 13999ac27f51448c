/*
 * Single-constant enum with an Apollo EnumType; fromRawValue delegates to a new EnumTypeLookup per
 * call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class EnumValues4(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), emptyList())

        fun fromRawValue(rawValue: String): EnumValues4 = EnumTypeLookup().fromRawValue(rawValue)
    }
}
