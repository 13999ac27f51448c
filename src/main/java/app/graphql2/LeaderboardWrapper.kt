/*
 * Holds a GraphQL type name with an optional NamedEntries2 value and gives it equality and hashing
 * over both fields. Its toString uses a prefix and a separator that the companion fills when the
 * class initializes.
 */
package app.graphql2

class LeaderboardWrapper(
    val __typename: String,
    val onNGPLeaderboard: NamedEntries2?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardWrapper) return false

        if (__typename != other.__typename) return false
        // The comparison is null-safe, so two wrappers with absent entries are equal when their
        // type names match.
        if (onNGPLeaderboard != other.onNGPLeaderboard) return false

        return true
    }

    override fun hashCode(): Int {
        val result = __typename.hashCode() * 31
        // Absent entries add 0, so a type-name hash of 2 with entries hash 9 gives 71, and without
        // entries it gives 62.
        return result + (onNGPLeaderboard?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Null entries appear as the text null between the separator and ')'.
        return StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(onNGPLeaderboard).append(')').toString()
    }

    companion object {
        lateinit var toStringPrefix: String
        lateinit var typenameMessage: String
        lateinit var toStringSeparator: String

        init {
            // Fills the prefix and the separator when the companion first loads.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
            toStringSeparator = UserSummary.decodeString("")
        }
    }
}
