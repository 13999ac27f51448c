/*
 * Maps a raw string to its EnumSchemaTypeB constant, with a companion that assigns one message
 * string during companion initialization.
 */
package app.graphql.types

class EnumLookupHolderB {
    companion object {
        lateinit var rawValueMessage: String

        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(debug: Boolean): Unit {
            if (debug) {
                EnumLookupHolderB.initStrings(false)
            }
            rawValueMessage = StringDecoder.decode("")
        }
    }

    // Falls back to UNRECOGNIZED when no constant has the given raw value.
    public fun fromRawValue(rawValue: String): EnumSchemaTypeB {
        // Scans every constant in declaration order using exact string equality and returns the
        // first match.
        for (constant in EnumSchemaTypeB.values()) {
            if (constant.rawValue == rawValue) {
                return constant
            }
        }
        return EnumSchemaTypeB.UNRECOGNIZED
    }
}
