/*
 * Enum with a single UNKNOWN__ entry, which carries a decoded raw value.
 */
package app.graphql.types

enum class SortEnumValues(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
