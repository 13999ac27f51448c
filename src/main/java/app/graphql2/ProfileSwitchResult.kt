/*
 * Carries the outcome of a profile switch as a typename plus an optional success session and an
 * optional failure reason. Equality and hash cover all three fields in declaration order. toString
 * joins the fields with companion label strings, which class loading sets through initStrings.
 */
package app.graphql2

class ProfileSwitchResult(
  val __typename: String,
  val onNGPProfileSwitchSuccess: NgpSession?,
  val onNGPProfileSwitchFailure: LocalizedReason?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSwitchResult) return false
    if (this.__typename != other.__typename) return false
    if (this.onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
    if (this.onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onNGPProfileSwitchSuccess?.hashCode() ?: 0)
    // Each absent branch adds 0, so a typename hash of 3 with only a failure hash of 4 gives
    // (31*3+0)*31+4 = 2887.
    result = 31 * result + (onNGPProfileSwitchFailure?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparatorSuccess).append(onNGPProfileSwitchSuccess).append(toStringSeparatorFailure).append(onNGPProfileSwitchFailure).append(')').toString()

  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSeparatorSuccess: String

    lateinit var toStringSeparatorFailure: String

    lateinit var nullMessage: String

    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      toStringPrefix = UserSummary.decodeString("")
      toStringSeparatorSuccess = UserSummary.decodeString("")
      toStringSeparatorFailure = UserSummary.decodeString("")
      nullMessage = UserSummary.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
