/*
 * Holds a name, an optional entry count and an optional recurring state. It renders them as text
 * with labels decoded at class initialisation.
 */
package app.graphql2

data class TournamentEntry(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringStates?
) {
    /**
     * Labels go by position: separator opens the text, prefix follows name and suffix follows the
     * count. A null count or state is appended as "null".
     */
    override fun toString() = StringBuilder(separator)
        .append(name)
        .append(prefix)
        .append(totalPlayerEntries)
        .append(suffix)
        .append(recurringState)
        .append(')')
        .toString()
    companion object {
        lateinit var prefix: String
        lateinit var separator: String
        lateinit var nullMessage: String
        lateinit var suffix: String
        // Decodes the text used by toString and the null check.
        fun initTournamentEntryStrings(reinit: Boolean = false) {
            if (reinit) initTournamentEntryStrings()
            prefix = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
            suffix = UserSummary.decodeString("")
        }
        init {
            initTournamentEntryStrings()
        }
    }
}
