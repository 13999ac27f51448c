/*
 * Maps a raw string to the EnumValueC constant whose rawValue matches it, scanning values() in
 * declaration order. Any unmatched string yields UNKNOWN__ instead of null.
 */
package app.graphql.types

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class EnumResolverC {
    fun fromRawValue(rawValue: String) = EnumValueC.values().firstOrNull { v -> v.rawValue == rawValue } ?: EnumValueC.UNKNOWN__

    companion object {
        lateinit var rawValueParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(always: Boolean) {
            if (always) initStrings(false)
            rawValueParamName = StringDecoder.decode("")
        }
    }
}
