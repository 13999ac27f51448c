/*
 * Single-constant enum whose lookup delegates to a fresh EnumLookupHolderC on every call.
 */
package app.graphql.types

enum class EnumSchemaTypeC(val rawValue: String) {
    UNRECOGNIZED(StringDecoder.decode(""));

    companion object {
        fun fromRawValue(rawValue: String): EnumSchemaTypeC = EnumLookupHolderC().fromRawValue(rawValue)
    }
}
