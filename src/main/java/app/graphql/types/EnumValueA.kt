/*
 * Enum with one constant, UNKNOWN__, whose rawValue comes from StringDecoder.decode.
 */
package app.graphql.types

enum class EnumValueA(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
