/*
 * Enum of two entries whose schema EnumType lists only DEFAULT's value, and fromRawValue hands
 * each lookup to a new EnumTypeProvider.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ViewMode(val value: String) {
    DEFAULT(StringDecoder.decode("")),
    UNKNOWN(StringDecoder.decode(""));

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), listOf(DEFAULT.value))

        fun fromRawValue(rawValue: String): ViewMode = EnumTypeProvider().fromRawValue(rawValue)
    }
}
