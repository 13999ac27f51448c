/*
 * Holds a fragment's title with an optional author and stats. Its toString joins these with prefix
 * strings that initStrings decodes through IdAdapter when the companion loads.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

public data class ProfileData(
    val title: String,
    val author: UnlockState?,
    val stats: HiddenFlag?,
) : Fragment.Data
{
    // The output order is prefixData, title, prefixTitle, author, prefixStats, stats and a closing
    // parenthesis. A null author or stats appears as the text null.
    override fun toString(): String =
        StringBuilder(prefixData).append(title).append(prefixTitle).append(author).append(prefixStats).append(stats)
            .append(')').toString()

    public companion object {
        public lateinit var prefixTitle: String
        public lateinit var prefixData: String
        public lateinit var prefixAuthor: String
        public lateinit var prefixStats: String

        // Loads the encoded strings used by this class
        public fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings()
            prefixTitle = IdAdapter.decryptString("")
            prefixData = IdAdapter.decryptString("")
            prefixAuthor = IdAdapter.decryptString("")
            prefixStats = IdAdapter.decryptString("")
        }

        init {
            initStrings()
        }
    }
}
