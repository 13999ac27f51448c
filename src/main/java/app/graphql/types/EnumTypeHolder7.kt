/*
 * Supplies the EnumType read from EnumTypeHolderB and converts a raw string to the matching
 * EnumTypeHolderB constant, returning UNKNOWN__ for unmatched input.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumTypeHolder7 {
    fun getType(): EnumType {
        return EnumTypeHolderB.type
    }

    fun fromRawValue(rawValue: String): EnumTypeHolderB {
        return EnumTypeHolderB.values().find {
            it.rawValue == rawValue
        } ?: EnumTypeHolderB.UNKNOWN__
    }

    companion object {
        @JvmField
        val rawValueName = StringDecoder.decode("")
    }
}
