/*
 * Mutation result holding the nullable SSO token renewal outcome; instances compare and hash by
 * that field alone.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class RenewSessionData(
  val renewSSOToken: SsoTokenResult?
) : Mutation.Data {
  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    /**
     * The true path runs the assignment once more after the recursive call.
     */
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
    if (other !is RenewSessionData) return false
    return renewSSOToken == other.renewSSOToken
  }

  /**
   * Null yields 0, which matches equals treating two null outcomes as equal.
   */
  override fun hashCode(): Int = renewSSOToken?.hashCode() ?: 0

  override fun toString(): String = StringBuilder(toStringPrefix).append(renewSSOToken).append(')')
    .toString()
}
