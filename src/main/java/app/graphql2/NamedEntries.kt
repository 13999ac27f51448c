/*
 * Associates a name with an optional top-entries block. equals compares both fields, hashCode
 * folds them with a multiplier of 31, and toString prints them between the decoded prefix and ')',
 * with the decoded separator between them.
 */
package app.graphql2

class NamedEntries(
    val name: String,
    val topEntries: LeaderboardTopEntries?
) {
    override fun toString(): String {
        return StringBuilder(prefix)
            .append(name)
            .append(separator)
            .append(topEntries)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedEntries) return false
        if (name != other.name) return false
        if (topEntries != other.topEntries) return false
        return true
    }

    override fun hashCode(): Int {
        var ret = name.hashCode()
        // A missing topEntries contributes 0: with a name hash of 3 and no entries, the result is
        // 31*3+0 = 93.
        ret = 31 * ret + (topEntries?.hashCode() ?: 0)
        return ret
    }

    companion object {
        lateinit var separator: String

        lateinit var prefix: String
        lateinit var nameMessage: String

        init {
            initStrings(false)
        }

        // Decodes the text used by toString() and the parameter checks
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {

                initStrings(false)
            }
            separator = UserSummary.decodeString("")
            prefix = UserSummary.decodeString("")
            nameMessage = UserSummary.decodeString("")
        }
    }
}
