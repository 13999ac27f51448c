/*
 * Holds a GraphQL type name with two optional branches, a success branch typed ErrorInfo and a
 * failure branch typed TypedReason; this class accepts either, both or neither being set.
 * Equality, hashing and toString cover all three fields in declaration order. The companion fills
 * the separators when the class initializes.
 */
package app.graphql2

public class LogoutResult(
    val __typename: String,
    val onNGPLogoutSuccess: ErrorInfo?,
    val onNGPLogoutFailure: TypedReason?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutResult) return false

        if (__typename != other.__typename) return false
        if (onNGPLogoutSuccess != other.onNGPLogoutSuccess) return false
        // All three fields must match, and null branches match only nulls.
        if (onNGPLogoutFailure != other.onNGPLogoutFailure) return false

        return true
    }

    override fun hashCode(): Int {
        val result = __typename.hashCode() * 31
        // Each field is folded as running*31+next, with null as 0, so hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        val result1 = (result + (onNGPLogoutSuccess?.hashCode() ?: 0)) * 31
        return result1 + (onNGPLogoutFailure?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        // The output is the prefix, the type name, the separator, the success branch, the second
        // separator, the failure branch, then ')'.
        return StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(onNGPLogoutSuccess)
            .append(toStringSuffixSeparator).append(onNGPLogoutFailure).append(')').toString()
    }

    companion object {
        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String
        lateinit var typenameMessage: String
        lateinit var toStringSuffixSeparator: String

        init {
            // Ensures all three separators used by toString are assigned before first use.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
            toStringSeparator = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
            toStringSuffixSeparator = UserSummary.decodeString("")
        }
    }
}
