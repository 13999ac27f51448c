/*
 * Holds an untyped sunset date value and a nullable warning flag, and prints both between a loaded
 * prefix and a closing parenthesis, with fieldSeparator between them.
 */
package app.graphql2

data class SunsetInfo (
    val ngpSunsetDate: Any?,
    val ngpDisplaySunsetWarning: Boolean?
) {
    /**
     * The date is printed through its own toString; a null date or a null flag appears as null.
     */
    override fun toString(): String = "$toStringPrefix$ngpSunsetDate$fieldSeparator$ngpDisplaySunsetWarning)"

    companion object {
        lateinit var toStringPrefix: String
        lateinit var fieldSeparator: String

        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            toStringPrefix = UserSummary.decodeString("")
            fieldSeparator = UserSummary.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
