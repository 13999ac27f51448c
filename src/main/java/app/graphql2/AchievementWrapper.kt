/*
 * Pairs a GraphQL type name with a non-null SummaryFragment and gives the pair value semantics:
 * equality and hashing cover both fields, and toString joins them with text held in companion
 * fields. The companion fills that text when the class initializes, so toString can read the
 * lateinit fields without an uninitialized-property failure.
 */
package app.graphql2

import app.graphql.data.SummaryFragment

class AchievementWrapper(
    val __typename: String,
    val achievement: SummaryFragment
) {

    /**
     * Two wrappers are equal only when the type names match and the fragments are equal by their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementWrapper) return false

        if (__typename != other.__typename) return false
        if (achievement != other.achievement) return false

        return true
    }

    override fun hashCode(): Int {
        // The type name hash is multiplied by 31 and the fragment hash is added, so type-name hash
        // 2 and fragment hash 5 give 2*31+5 = 67, and equal pairs always hash alike.
        val result = __typename.hashCode() * 31
        return achievement.hashCode() + result
    }

    override fun toString(): String {
        // Output is the prefix, the type name, the separator, the fragment's own toString, then a
        // closing parenthesis.
        return StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(achievement).append(')').toString()
    }

    companion object {
        lateinit var toStringSeparator: String
        lateinit var toStringPrefix: String
        lateinit var achievementMessage: String
        lateinit var typenameMessage: String

        init {
            // Runs once when the companion initializes, before any instance can call toString, so
            // the prefix and separator are assigned by then.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringSeparator = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
            achievementMessage = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
        }
    }
}
