/*
 * Pairs a locale tag with an optional string holder and renders both between labels that are
 * decoded when the class is initialised.
 */
package app.graphql2

import app.graphql.types.LocaleTag

data class LocalizedReason(
    val reason: LocaleTag,
    val localizedString: OptionalStringHolder?
) {
    /**
     * A null localizedString is appended by StringBuilder.append as the text "null", so toString
     * never fails on it.
     */
    override fun toString() = StringBuilder(reasonPrefix)
        .append(reason)
        .append(separator)
        .append(localizedString)
        .append(')')
        .toString()
    companion object {
        lateinit var reasonPrefix: String
        lateinit var separator: String
        lateinit var nullMessage: String
        // Decodes the text used by toString and the null check.
        fun initLocalizedReasonStrings(reinit: Boolean = false) {
            if (reinit) initLocalizedReasonStrings()
            reasonPrefix = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
        }
        init {
            initLocalizedReasonStrings()
        }
    }
}
