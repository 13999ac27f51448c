/*
 * Pairs a typename with its movie-or-show entity, and builds toString from label strings held in
 * the companion.
 */
package app.graphql.data

data class MovieOrShowRef(
    val __typename: String,
    val movieOrShowEntity: ItemSummaryData,
) {
    companion object {
        lateinit var typenameParamName: String
        lateinit var entityParamName: String
        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String

        /**
         * This runs when the companion is loaded, so the lateinit labels are set before any
         * toString call reads them.
         */
        init {
            initStrings(false)
        }

        /** Decodes the string constants; with [reset] set, the decoding runs once more beforehand. */
        fun initStrings(reset: Boolean) {
            // With reset set, the assignments run twice in a row and end in the same values.
            if (reset) initStrings(false)
            typenameParamName = IdAdapter.decryptString("")
            entityParamName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String {
        return "$toStringPrefix${__typename}$toStringSeparator$movieOrShowEntity)"
    }
}
