/*
 * Holds a GraphQL typename together with a UserDetailsData value, and compares and hashes
 * instances by both fields. toString joins them with a prefix and separator that the companion
 * object builds once. The companion's init block assigns every lateinit string on first use of the
 * companion, before toString can read one.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class AnyActionFragment(
  val __typename: String,
  val anyAction: UserDetailsData
) {
  companion object {
    lateinit var anyActionParamName: String

    lateinit var typenameParamName: String

    lateinit var toStringSeparator: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      if (unit) initStrings(false)
      anyActionParamName = IdAdapter.decryptString("")
      typenameParamName = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnyActionFragment) return false
    if (__typename != other.__typename) return false
    if (anyAction != other.anyAction) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Int multiplication wraps on overflow, so the hash may be negative; equal instances still
    // hash alike because the same two fields drive equals.
    result = 31 * result + anyAction.hashCode()
    return result
  }

  override fun toString(): String = "$toStringPrefix$__typename$toStringSeparator$anyAction)"
}
