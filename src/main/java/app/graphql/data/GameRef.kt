/*
 * Holds a typename and two optional parts, and builds its toString output from strings that
 * initStrings loads through IdAdapter.decryptString when the companion object is initialised.
 */
package app.graphql.data

public data class GameRef(
    val __typename: String,
    val onGame: GameDetails?,
    val subGameInfo: ContentFragment?,
)
{
    override fun toString(): String =
        StringBuilder(prefixTypename).append(__typename).append(prefixSubGameInfo).append(onGame).append(prefixOnGame)
            .append(subGameInfo).append(')').toString()

    public companion object {
        public lateinit var prefixTypename: String
        public lateinit var prefixOnGame: String
        public lateinit var errorMessage: String
        public lateinit var prefixSubGameInfo: String

        // Loads the encoded strings used by this class
        public fun initStrings(reinit: Boolean = false) {
            // With reinit true, the recursive call runs with the default false, so each string is
            // assigned twice and the recursion stops after one level.
            if (reinit) initStrings()
            prefixTypename = IdAdapter.decryptString("")
            prefixOnGame = IdAdapter.decryptString("")
            errorMessage = IdAdapter.decryptString("")
            prefixSubGameInfo = IdAdapter.decryptString("")
        }

        init {
            initStrings()
        }
    }
}
