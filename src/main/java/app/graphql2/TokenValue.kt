/*
 * Wraps a nullable token value; toString builds on the prefix set during class initialization and
 * passes the builder, the value and a closing parenthesis to ToStringHelper.appendAndClose.
 */
package app.graphql2

import text.ToStringHelper

public data class TokenValue(
  public val value: String?
) {
  public override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(prefix), value, ')')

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
