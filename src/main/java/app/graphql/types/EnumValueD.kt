/*
 * Declares just UNKNOWN__, carrying a rawValue from StringDecoder.decode.
 */
package app.graphql.types

enum class EnumValueD(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
