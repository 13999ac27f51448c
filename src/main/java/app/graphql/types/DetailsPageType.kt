/*
 * Enum with one constant, UNRECOGNIZED, and an Apollo EnumType whose value list is empty.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class DetailsPageType(val rawValue: String) {
    UNRECOGNIZED(StringDecoder.decode(""));

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), emptyList())
    }
}
