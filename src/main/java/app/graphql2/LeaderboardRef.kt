/*
 * Pairs a __typename string with a nullable NamedEntryList and prints both between a loaded prefix
 * and a closing parenthesis, with fieldSeparator between them.
 */
package app.graphql2

data class LeaderboardRef (
    val __typename: String,
    val onNGPLeaderboard: NamedEntryList?
) {
    override fun toString(): String = "$toStringPrefix$__typename$fieldSeparator$onNGPLeaderboard)"

    companion object {
        lateinit var toStringPrefix: String
        lateinit var nullCheckMessage: String
        lateinit var fieldSeparator: String

        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            fieldSeparator = UserSummary.decodeString("")
            nullCheckMessage = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
        }

        /**
         * Calling initStrings from init sets every lateinit field before toString can read it;
         * reading one earlier would throw UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }
    }
}
