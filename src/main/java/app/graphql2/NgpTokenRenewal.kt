/*
 * Holds a token renewal result: an optional expiration time as a Double, an optional renewed token
 * and required limits. toString joins the three fields with companion strings. equals compares all
 * three fields, and hashCode combines them in declaration order with null counted as 0.
 */
package app.graphql2

class NgpTokenRenewal(
  val ngpTokenExpirationEpoch: Double?,
  val renewedAccessToken: AuthToken?,
  val limits: NgpLimitsData,
) {
  override fun toString(): String {
    // The output order is prefixText, expiration, suffixText, token, limitsPrefix, limits and then
    // ')'.
    val sb = StringBuilder(prefixText)
    sb.append(ngpTokenExpirationEpoch)
    sb.append(suffixText)
    sb.append(renewedAccessToken)
    sb.append(limitsPrefix)
    sb.append(limits)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpTokenRenewal) return false
    // Compared as objects, so NaN equals NaN and 0.0 differs from -0.0.
    if ((ngpTokenExpirationEpoch as Any?) != (other.ngpTokenExpirationEpoch as Any?)) return false
    if (renewedAccessToken != other.renewedAccessToken) return false
    if (limits != other.limits) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Uses the boxed Double hash, which agrees with the object comparison in equals, so equal
    // instances hash alike.
    result = 31 * result + (ngpTokenExpirationEpoch?.hashCode() ?: 0)
    result = 31 * result + (renewedAccessToken?.hashCode() ?: 0)
    result = 31 * result + (limits.hashCode())
    return result
  }

  companion object {
    lateinit var limitsPrefix: String

    lateinit var limitsLabel: String

    lateinit var prefixText: String

    lateinit var suffixText: String

    init {
      initStrings()
    }

    /**
     * Passing resetting = true runs a nested call with false first, so each assignment runs twice.
     */
    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      limitsPrefix = UserSummary.decodeString("")
      limitsLabel = UserSummary.decodeString("")
      prefixText = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
