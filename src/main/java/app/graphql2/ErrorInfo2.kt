/*
 * Holds an error's cause id and optional localized text as a value object, comparing, hashing and
 * printing by both fields. Its companion fills the printing labels through
 * UserSummary.decodeString when the class loads.
 */
package app.graphql2

import app.graphql.types.ScalarId

class ErrorInfo2(
  val cause: ScalarId,
  val localizedString: OptionalStringValue?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorInfo2) {
      return false
    }
    if (cause != other.cause) {
      return false
    }
    if (localizedString != other.localizedString) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = cause.hashCode()
    // A null localizedString hashes to 0, so the result is then just 31 times the cause's hash.
    result = 31 * result + localizedString.hashCode()
    return result
  }

  override fun toString(): String = toStringHead + this.cause + toStringMiddle + this.localizedString + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var toStringMiddle: String

    lateinit var checkNameMessage: String

    /**
     * Runs at class load, so the lateinit labels are set before any toString reads them; reading
     * one unset would throw.
     */
    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringHead = UserSummary.decodeString("")
      checkNameMessage = UserSummary.decodeString("")
      toStringMiddle = UserSummary.decodeString("")
    }
  }
}
