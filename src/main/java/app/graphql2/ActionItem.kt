/*
 * Holds an action paired with an optional localized token, compared and hashed by both values so
 * equal pairs behave as one key in hash-based collections.
 */
package app.graphql2

import app.graphql.types.Action

public class ActionItem(
    public val action: Action,
    public val localizedString: TokenValue?
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionItem) return false
      if (action != other.action) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = action.hashCode()
      // A null localizedString contributes 0, so such an item hashes to 31 times the action's
      // hash.
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """${prefixText}$action$separatorText$localizedString)"""

    public companion object {
        // Labels used by toString()
        private val separatorText: String = UserSummary.decodeString("")
        private val prefixText: String = UserSummary.decodeString("")
    }
}
