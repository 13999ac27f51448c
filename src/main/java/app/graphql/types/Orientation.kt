/*
 * An enum whose only constant is UNRECOGNIZED; its companion enumType is named by a decoded string
 * and lists no values.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class Orientation(val rawValue: String) {
    UNRECOGNIZED(StringDecoder.decode(""));

    companion object {
        val enumType: EnumType = EnumType(StringDecoder.decode(""), emptyList())
    }
}
