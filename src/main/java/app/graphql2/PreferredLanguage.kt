/*
 * Holds a game's preferred language as a non-null string, with equality, hash and text form all
 * taken from that value.
 */
package app.graphql2

import text.ToStringHelper

class PreferredLanguage(
  val preferredLanguageForGame: String
) {
  companion object {
    lateinit var toStringPrefix: String

    lateinit var messageText: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringPrefix = UserSummary.decodeString("")
      messageText = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreferredLanguage) return false
    return preferredLanguageForGame == other.preferredLanguageForGame
  }

  override fun hashCode(): Int = preferredLanguageForGame.hashCode()

  /**
   * The helper receives a builder that already holds the decoded prefix, followed by the language
   * and the closing parenthesis.
   */
  override fun toString(): String =
    ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), preferredLanguageForGame, ')')
}
