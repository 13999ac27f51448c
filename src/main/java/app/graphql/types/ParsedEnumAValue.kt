/*
 * An enum with a single constant, UNKNOWN, whose value string is decoded when the enum
 * initializes.
 */
package app.graphql.types

enum class ParsedEnumAValue(val value: String) {
    UNKNOWN(StringDecoder.decode(""))
}
