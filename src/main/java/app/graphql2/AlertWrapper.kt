/*
 * Holds a GraphQL type name with an optional AlertItem, compares and hashes by both, and builds
 * its toString text from companion strings that are filled when the class initializes.
 */
package app.graphql2

class AlertWrapper(
    val __typename: String,
    val alert: AlertItem?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertWrapper) return false

        if (__typename != other.__typename) return false
        // Kotlin's != here is null-safe, so a null alert equals only another null alert.
        if (alert != other.alert) return false

        return true
    }

    override fun hashCode(): Int {
        val result = __typename.hashCode() * 31
        // A missing alert contributes 0, so a type-name hash of h gives exactly h*31.
        return result + (alert?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // A null alert is written as the text null by StringBuilder.append.
        return StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(alert).append(')').toString()
    }

    companion object {
        lateinit var toStringSeparator: String
        lateinit var typenameMessage: String
        lateinit var toStringPrefix: String

        init {
            // Assigns the prefix and separator before any toString can read them.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringSeparator = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
