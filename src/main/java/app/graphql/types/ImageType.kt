/*
 * Enum of SMALL, STANDARD and COMPACT, the value type of ImageQueryInput.imageType.
 */
package app.graphql.types

enum class ImageType(val rawValue: String) {
    SMALL(StringDecoder.decode("")),
    STANDARD(StringDecoder.decode("")),
    COMPACT(StringDecoder.decode(""))
}
