/*
 * Three-constant enum; each constant carries a rawValue from StringDecoder.decode.
 */
package app.graphql.types

enum class EnumSchemaTypeB(val rawValue: String) {
    DEFAULT(StringDecoder.decode("")),
    SELECTED(StringDecoder.decode("")),
    UNRECOGNIZED(StringDecoder.decode(""))
}
