/*
 * Single-constant enum; fromRawValue returns UNKNOWN__ for every input, matching or not.
 */
package app.graphql.types

enum class EnumTypes(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        fun fromRawValue(rawValue: String): EnumTypes = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
