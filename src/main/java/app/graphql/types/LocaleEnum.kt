/*
 * fromRawValue creates a new RawValueLookup on each call and returns whatever its fromRawValue
 * gives for the raw value passed in.
 */
package app.graphql.types

enum class LocaleEnum(val rawValue: String) {
    UNKNOWN(StringDecoder.decode(""));

    companion object {
        fun fromRawValue(rawValue: String): LocaleEnum = RawValueLookup().fromRawValue(rawValue)
    }
}
