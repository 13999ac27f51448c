/*
 * Wraps a nullable description; toString seeds a builder with the prefix decoded at class
 * initialization and hands it, the description and a closing parenthesis to
 * ToStringHelper.appendAndClose.
 */
package app.graphql2

import text.ToStringHelper

public data class TextValue(
  public val description: String?
) {
  public override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(prefix), description, ')')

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
