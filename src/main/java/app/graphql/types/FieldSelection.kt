/*
 * Two-constant enum, PRIMARY and SECONDARY, each with a decoded rawValue.
 */
package app.graphql.types

enum class FieldSelection(val rawValue: String) {
    PRIMARY(StringDecoder.decode("")),
    SECONDARY(StringDecoder.decode(""))
}
