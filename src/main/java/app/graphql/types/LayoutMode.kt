/*
 * An enum with a single constant, DEFAULT, whose raw string is decoded when the enum initializes.
 */
package app.graphql.types

enum class LayoutMode(val rawValue: String) {
    DEFAULT(StringDecoder.decode(""))
}
