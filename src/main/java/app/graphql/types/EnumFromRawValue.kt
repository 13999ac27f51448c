/*
 * Maps a raw string to an ImageSpec constant; the companion sets enumTypeName when it is first
 * loaded.
 */
package app.graphql.types

class EnumFromRawValue {
    /**
     * The scan runs in declaration order, so the first matching rawValue wins; any unmatched
     * string yields UNRECOGNIZED.
     */
    fun fromRawValue(rawValue: String): ImageSpec = ImageSpec.values().firstOrNull { it.rawValue == rawValue } ?: ImageSpec.UNRECOGNIZED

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
