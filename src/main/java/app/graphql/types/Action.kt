/*
 * Enum with a single fallback constant and an Apollo ObjectType in its companion.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

enum class Action(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()

        /**
         * Linear scan over values(); no match falls back to UNKNOWN__, so with one constant every
         * input yields it.
         */
        fun fromValue(rawValue: String): Action = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
