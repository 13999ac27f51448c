/*
 * An enum with a single constant, UNKNOWN, whose value string comes from StringDecoder when the
 * enum initializes.
 */
package app.graphql.types

enum class ItemAdapter4(val value: String) {
    UNKNOWN(StringDecoder.decode(""))
}
