/*
 * Maps a raw string to the EnumValueD constant whose rawValue matches it, scanning values() in
 * declaration order. Any unmatched string yields UNKNOWN__ instead of null.
 */
package app.graphql.types

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class EnumResolverD {
    fun fromRawValue(rawValue: String) = EnumValueD.values().firstOrNull { v -> v.rawValue == rawValue } ?: EnumValueD.UNKNOWN__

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
