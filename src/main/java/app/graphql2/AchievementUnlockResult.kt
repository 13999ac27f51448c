/*
 * Holds one unlock outcome as a type name plus three nullable variants. It renders them as text
 * using labels that are decoded once into companion fields when the class is initialised.
 */
package app.graphql2

data class AchievementUnlockResult(
    val __typename: String,
    val onNGPAchievement_UnlockSuccess: AchievementUnlock?,
    val onNGPAchievement_UnknownAchievementError: AchievementMessage?,
    val onNGPAchievement_ArchivedAchievementError: AchievementResult?
) {
    /**
     * Labels are placed by position, not by name: archivedSeparator follows __typename,
     * unknownSeparator follows the success value and unlockSeparator follows the unknown error. A
     * null variant is appended as the text "null".
     */
    override fun toString() = StringBuilder(prefix)
        .append(__typename)
        .append(archivedSeparator)
        .append(onNGPAchievement_UnlockSuccess)
        .append(unknownSeparator)
        .append(onNGPAchievement_UnknownAchievementError)
        .append(unlockSeparator)
        .append(onNGPAchievement_ArchivedAchievementError)
        .append(')')
        .toString()
    companion object {
        lateinit var prefix: String
        lateinit var unlockSeparator: String
        lateinit var nullMessage: String
        lateinit var unknownSeparator: String
        lateinit var archivedSeparator: String
        // Decodes the text used by toString and the null check.
        fun initAchievementUnlockStrings(reinit: Boolean = false) {
            // The nested call takes the default false, so it does one plain pass and cannot
            // recurse any further.
            if (reinit) initAchievementUnlockStrings()
            prefix = UserSummary.decodeString("")
            unlockSeparator = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
            unknownSeparator = UserSummary.decodeString("")
            archivedSeparator = UserSummary.decodeString("")
        }
        // The init block runs when the class is initialised, so the lateinit labels are set before
        // any toString reads them. Reading them earlier would throw
        // UninitializedPropertyAccessException.
        init {
            initAchievementUnlockStrings()
        }
    }
}
