/*
 * Wraps a required game summary listing fragment with its __typename and compares wrappers by
 * value over both fields. Neither field is nullable, so hashCode calls hashCode on each directly
 * with no null fallback.
 */
package app.graphql.data

class GameSummaryWrapper(
    val __typename: String,
    val gameSummary: ListingFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameSummaryWrapper) return false
        if (__typename != other.__typename) return false
        if (gameSummary != other.gameSummary) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + gameSummary.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        append(gameSummary)
        append(')')
    }


    companion object {
        private lateinit var toStringSeparator: String
        private lateinit var gameSummaryName: String
        private lateinit var toStringPrefix: String
        private lateinit var typenameName: String

        /**
         * Runs when the class is first initialized, so the lateinit strings that toString reads
         * are assigned before any instance can be printed; reading one unassigned would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringSeparator = IdAdapter.decryptString("");
            gameSummaryName = IdAdapter.decryptString("");
            toStringPrefix = IdAdapter.decryptString("");
            typenameName = IdAdapter.decryptString("");

        }
    }}
