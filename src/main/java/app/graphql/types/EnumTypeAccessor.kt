/*
 * Exposes the Orientation enum type and maps raw strings to Orientation constants; the companion
 * sets enumTypeName when it is first loaded.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumTypeAccessor {
    fun getEnumType(): EnumType = Orientation.enumType

    /**
     * The first constant whose rawValue equals the input is returned; for example, an unknown
     * string falls through to UNRECOGNIZED.
     */
    fun fromRawValue(rawValue: String): Orientation = Orientation.values().firstOrNull { it.rawValue == rawValue } ?: Orientation.UNRECOGNIZED

    companion object {
        lateinit var enumTypeName: String

        @JvmStatic fun initStrings(forceReinit: Boolean = false) {
            if(forceReinit) initStrings(false)
            enumTypeName = StringDecoder.decode("")
        }

        init {
            initStrings()
        }
    }
}
