/*
 * Wraps one present Apollo Optional value in a data class and renders it after a label taken from
 * the companion. The companion's init fills that label when it is first loaded.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class OptionalValueInput(
    val optionalValue: Optional.Present<*>,
) {
    /**
     * Only labelFirst is used here: the output is labelFirst, then the value, then a closing
     * parenthesis.
     */
    override fun toString(): String = buildString {
            append(labelFirst)
            append(optionalValue)
            append(')')
        }

    companion object {
        lateinit var labelFirst: String

        lateinit var labelSecond: String

        @JvmStatic fun initStrings(forceReinit: Boolean = false) {
            if(forceReinit) initStrings(false)
            labelFirst = StringDecoder.decode("")
            labelSecond = StringDecoder.decode("")
        }

        init {
            initStrings()
        }
    }
}
