/*
 * Resolves a raw string to an EnumSchemaTypeC constant, and its companion fills one lateinit
 * message string as soon as it initializes.
 */
package app.graphql.types

class EnumLookupHolderC {
    companion object {
        lateinit var rawValueMessage: String

        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(debug: Boolean): Unit {
            if (debug) {
                EnumLookupHolderC.initStrings(false)
            }
            rawValueMessage = StringDecoder.decode("")
        }
    }

    // Falls back to UNRECOGNIZED when no constant has the given raw value.
    public fun fromRawValue(rawValue: String): EnumSchemaTypeC {
        // The comparison is case-sensitive and stops at the first constant whose rawValue matches.
        for (constant in EnumSchemaTypeC.values()) {
            if (constant.rawValue == rawValue) {
                return constant
            }
        }
        return EnumSchemaTypeC.UNRECOGNIZED
    }
}
