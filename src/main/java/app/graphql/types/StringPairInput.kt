/*
 * Holds two strings in a data class, so equality, hashing and copy compare both. It renders them
 * between labels filled by the companion init when the companion is first loaded.
 */
package app.graphql.types

data class StringPairInput(
    val firstValue: String,
    val secondValue: String,
) {
    /**
     * The output order is labelSecond, firstValue, labelPrefix, secondValue, then a closing
     * parenthesis.
     */
    override fun toString(): String = buildString {
            append(labelSecond)
            append(firstValue)
            append(labelPrefix)
            append(secondValue)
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

        init {
            initStrings()
        }
    }
}
