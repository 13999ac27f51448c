/*
 * Supplies the EnumType read from EnumTypeHolderU1 and converts a raw string to the matching
 * EnumTypeHolderU1 constant, returning UNKNOWN__ for unmatched input.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumTypeHolderT1 {
    fun getType(): EnumType {
        return EnumTypeHolderU1.type
    }

    fun fromRawValue(rawValue: String): EnumTypeHolderU1 {
        return EnumTypeHolderU1.values().find {
            it.rawValue == rawValue
        } ?: EnumTypeHolderU1.UNKNOWN__
    }

    companion object {
        @JvmField
        val rawValueName = StringDecoder.decode("")
    }
}
