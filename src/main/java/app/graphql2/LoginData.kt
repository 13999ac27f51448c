/*
 * Serves as the Apollo mutation data root, carrying a nullable login result; toString prints it
 * after a prefix that class initialization decodes, then closes with a parenthesis.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

public data class LoginData(
  public val ngpLogin: LoginResult?
) : Mutation.Data {
  public override fun toString(): String = StringBuilder(prefix).append(ngpLogin).append(')').toString()

  public companion object {
    public lateinit var prefix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString.
    @JvmStatic
    public fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      prefix = UserSummary.decodeString("")
    }
  }
}
