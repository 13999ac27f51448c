/*
 * Holds a login outcome as a type name with two optional branches, one for success data and one
 * for failure data. toString, equals and hashCode each use all three fields. toString joins the
 * fields with label strings kept in the companion object. Those strings are filled by initStrings
 * when the companion initializes, before any toString can read them.
 */
package app.graphql2

class LoginResult(
  val __typename: String,
  val onLoginSuccess: AccountData3?,
  val onLoginFailure: ErrorItem?,
) {
  override fun toString(): String {
    val sb = StringBuilder(prefixText)
    sb.append(__typename)
    sb.append(typenameLabel)
    sb.append(onLoginSuccess)
    sb.append(suffixText)
    sb.append(onLoginFailure)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginResult) return false
    if (__typename != other.__typename) return false
    if (onLoginSuccess != other.onLoginSuccess) return false
    if (onLoginFailure != other.onLoginFailure) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (__typename.hashCode())
    // A null branch counts as 0; with both branches null the hash is 31 * 31 *
    // __typename.hashCode().
    result = 31 * result + (onLoginSuccess?.hashCode() ?: 0)
    result = 31 * result + (onLoginFailure?.hashCode() ?: 0)
    return result
  }

  companion object {
    lateinit var prefixText: String

    lateinit var typenameLabel: String

    lateinit var successLabel: String

    lateinit var suffixText: String

    init {
      initStrings()
    }

    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      prefixText = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
      successLabel = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
