/*
 * Exposes ReleaseStatus.type as the EnumType. It also maps a raw string to the first ReleaseStatus
 * constant whose rawValue matches, using a linear scan of values(). An unmatched string yields
 * UNKNOWN__ rather than null or an exception.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class EnumTypeResolver {
    fun enumType(): EnumType = ReleaseStatus.type
    fun fromRawValue(rawValue: String) = ReleaseStatus.values().firstOrNull { v -> v.rawValue == rawValue } ?: ReleaseStatus.UNKNOWN__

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
