/*
 * Bundles a type name, optional AuthToken2 limits and an optional ReasonedMessage for the exceeded
 * case. Equality checks all three fields in order, the hash folds them with 31, and toString joins
 * them with labels the companion sets at class load.
 */
package app.graphql2

import kotlin.Boolean

class NgpLimitsData(val typename: String, val limits: AuthToken2?, val limitsExceededError: ReasonedMessage?) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is NgpLimitsData) return false

    if (typename != other.typename) return false

    if (limits != other.limits) return false

    if (limitsExceededError != other.limitsExceededError) return false

    return true
  }

  /**
   * Folds from left to right as (h(typename)*31 + h(limits))*31 + h(error), counting nulls as 0;
   * for example, hashes 2, null and 3 give (62+0)*31+3 = 1925.
   */
  public override fun hashCode(): Int = (typename.hashCode() * 31 + (limits?.hashCode()
      ?: 0)) * 31 + (limitsExceededError?.hashCode() ?: 0)

  public override fun toString(): String = limitsPrefix + typename + limitsSuffix + limits +
      limitsSeparator + limitsExceededError + ')'

  companion object {
    private lateinit var limitsSeparator: String

    private lateinit var limitsPrefix: String

    private lateinit var limitsSuffix: String

    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      limitsSeparator = UserSummary.decodeString("")
      limitsPrefix = UserSummary.decodeString("")
      limitsSuffix = UserSummary.decodeString("")
    }
  }
}
