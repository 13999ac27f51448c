/*
 * Holds handle length and pattern rules with a required flag, and renders them through label
 * strings kept in the companion.
 */
package app.graphql.data

data class HandleConstraints(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
) {
    companion object {
        /**
         * These lateinit labels are set by initStrings when the companion is loaded, so toString
         * can read them without an uninitialized-property error.
         */
        lateinit var minLengthLabel: String
        lateinit var toStringPrefix: String
        lateinit var patternLabel: String
        lateinit var maxLengthLabel: String

        init {
            initStrings(false)
        }

        /** Decodes the string constants; with [reset] set, the decoding runs once more beforehand. */
        fun initStrings(reset: Boolean) {
            // With reset set, the same assignments run twice and end in the same values.
            if (reset) initStrings(false)
            toStringPrefix = IdAdapter.decryptString("")
            minLengthLabel = IdAdapter.decryptString("")
            patternLabel = IdAdapter.decryptString("")
            maxLengthLabel = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String {
        return "$toStringPrefix$handleMinLength$minLengthLabel$handleMaxLength$maxLengthLabel$handlePattern$patternLabel$isHandleRequired)"
    }
}
