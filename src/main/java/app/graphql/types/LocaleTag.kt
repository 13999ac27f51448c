/*
 * An enum with the single constant UNKNOWN, and a companion EnumType built from a decoded name and
 * an empty value list.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class LocaleTag(val value: String) {
    UNKNOWN(StringDecoder.decode(""));

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), emptyList())
    }
}
