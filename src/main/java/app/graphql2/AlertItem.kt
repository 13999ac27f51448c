/*
 * Wraps a GraphQL type name and alert fragment data with value equality over both; toString joins
 * them between two labels computed once in the companion object.
 */
package app.graphql2

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

public class AlertItem(
    public val __typename: String, 
    public val alertFields: AlertFields
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AlertItem) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Both fields are non-null, so there is no null guard; for example, hashes 2 and 5 give
      // 31*2+5 = 67.
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String =
        """$prefixText${__typename}$separatorText$alertFields)"""

    public companion object {
        // Labels used by toString()
        private val prefixText: String = UserSummary.decodeString("")
        private val separatorText: String = UserSummary.decodeString("")
    }
}
