/*
 * Two-constant enum, DEFAULT and UNRECOGNIZED, each with a decoded rawValue.
 */
package app.graphql.types

enum class ImageSpec(val rawValue: String) {
    DEFAULT(StringDecoder.decode("")),
    UNRECOGNIZED(StringDecoder.decode(""))
}
