/*
 * Enum with one DEFAULT entry, whose raw value is decoded when the class loads.
 */
package app.graphql.types

enum class RequestConfig(val rawValue: String) {
    DEFAULT(StringDecoder.decode(""));
}
