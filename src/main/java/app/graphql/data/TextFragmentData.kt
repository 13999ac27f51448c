package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class TextFragmentData(
    val text: kotlin.String
) : Fragment.Data {
    override fun toString(): String = "$toStringPrefix$text)"

    public companion object {
        public lateinit var textMessage: String

        public lateinit var toStringPrefix: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString and the parameter null check.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            textMessage = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
