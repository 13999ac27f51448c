/*
 * Carries an error cause, an optional message and the GraphQL type name, with equality, hashing
 * and toString all covering these three fields in that same order.
 */
package app.graphql2

import app.graphql.types.EnumValues4

public class ErrorItem(
    public val cause: EnumValues4,
    public val message: OptionalStringValue?,
    public val __typename: String
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ErrorItem) return false
      if (cause != other.cause) return false
      if (message != other.message) return false
      if (__typename != other.__typename) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = cause.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      // Order matters: cause is multiplied by 31 twice, message once, and __typename is added
      // last, so hashes 1, 0 and 2 give 31*(31*1+0)+2 = 963.
      result = 31 * result + __typename.hashCode()
      return result
    }

    public override fun toString(): String = 
        """${prefixText}$cause${separatorText}$message$suffixText${__typename})"""

    public companion object {
        // Labels used by toString()
        private val separatorText: String = UserSummary.decodeString("")
        private val prefixText: String = UserSummary.decodeString("")
        private val suffixText: String = UserSummary.decodeString("")
    }
}
