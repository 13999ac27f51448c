/*
 * Enum with a single UNKNOWN__ entry, which carries a decoded raw value.
 */
package app.graphql.types

enum class SortMode(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
