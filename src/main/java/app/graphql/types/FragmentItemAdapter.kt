/*
 * Enum with one constant, UNKNOWN, whose value property is set by StringDecoder.decode.
 */
package app.graphql.types

enum class FragmentItemAdapter(val value: String) {
    UNKNOWN(StringDecoder.decode(""))
}
