package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class SimpleFragmentData(
    val primaryText: kotlin.String,
    val secondaryText: kotlin.String?
) : Fragment.Data {
    /**
     * The primary text follows the prefix directly; only the secondary text gets its own label,
     * and it prints null when absent.
     */
    override fun toString(): String = "$toStringPrefix$primaryText$secondaryTextLabel$secondaryText)"

    public companion object {
        public lateinit var secondaryTextLabel: String

        public lateinit var nullCheckMessage: String

        public lateinit var toStringPrefix: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString and the parameter null check.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            secondaryTextLabel = IdAdapter.decryptString("")
            nullCheckMessage = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
