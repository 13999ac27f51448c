/*
 * Mutation result holding the nullable logout outcome, with equality and hashing taken from that
 * one field.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class LogoutData(
  val ngpLogout: LogoutResult?
) : Mutation.Data {
  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringPrefix = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LogoutData) return false
    return ngpLogout == other.ngpLogout
  }

  override fun hashCode(): Int = ngpLogout?.hashCode() ?: 0

  /**
   * A null outcome is appended as the text null between the decoded prefix and the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(ngpLogout).append(')')
    .toString()
}
