/*
 * Holds a nullable success flag; toString prints it after a prefix set at class load, and a null
 * flag prints as the text null.
 */
package app.graphql2

data class SuccessResult (
    val success: Boolean?
) {
    override fun toString(): String = "$toStringPrefix$success)"

    companion object {
        lateinit var toStringPrefix: String

        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            toStringPrefix = UserSummary.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
