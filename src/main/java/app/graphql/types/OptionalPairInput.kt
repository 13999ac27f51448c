/*
 * Holds two present Apollo Optional values in a data class, so equality, hashing and copy use both
 * fields. It renders them as text, using labels from the companion. The companion's init block
 * fills those labels when it is first loaded.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class OptionalPairInput(
    val optionalFirst: Optional.Present<*>,
    val optionalSecond: Optional.Present<*>,
) {
    /**
     * The output is labelPrefix, the first value, labelSuffix, the second value, then a closing
     * parenthesis.
     */
    override fun toString(): String = buildString {
            append(labelPrefix)
            append(optionalFirst)
            append(labelSuffix)
            append(optionalSecond)
            append(')')
        }

    companion object {
        lateinit var labelFirst: String

        lateinit var labelPrefix: String

        lateinit var labelSecond: String

        lateinit var labelSuffix: String

        @JvmStatic fun initStrings(forceReinit: Boolean = false) {
            if(forceReinit) initStrings(false)
            labelFirst = StringDecoder.decode("")
            labelPrefix = StringDecoder.decode("")
            labelSecond = StringDecoder.decode("")
            labelSuffix = StringDecoder.decode("")
        }

        /**
         * Runs once, when the companion is first loaded, so the lateinit labels are set before
         * toString reads them.
         */
        init {
            initStrings()
        }
    }
}
