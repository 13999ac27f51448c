/*
 * Holds a type name and an achievement definition, and renders both in toString with label strings
 * that the companion object assigns once when it is initialized.
 */
package app.graphql.data

data class AchievementRef(
    val __typename: String,
    val achievementDefinition: FieldsData
) {
    /**
     * The prefix, label and closing parenthesis wrap the two values, so toString needs the
     * companion fields assigned before it runs; the companion init block does that.
     */
    override fun toString(): String =
        "$toStringPrefix${__typename}$achievementDefinitionLabel$achievementDefinition)"

    public companion object {
        public lateinit var achievementDefinitionMessage: String

        public lateinit var toStringPrefix: String

        public lateinit var typenameMessage: String

        public lateinit var achievementDefinitionLabel: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString and the parameter null checks.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            achievementDefinitionMessage = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            typenameMessage = IdAdapter.decryptString("")
            achievementDefinitionLabel = IdAdapter.decryptString("")
        }
    }
}
