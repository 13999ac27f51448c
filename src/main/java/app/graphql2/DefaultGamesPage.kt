/*
 * Pairs a response typename with its page fragment. toString joins the two with a decoded prefix
 * and separator, and the companion sets both when it first initializes.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.CardFragment2

@StabilityInferred(parameters = 0) data class DefaultGamesPage(
  val typename: String,
  val pageFragment: CardFragment2
) {
  override fun toString(): String = "$prefix$typename$separator$pageFragment)"

  companion object {
    lateinit var prefix: String

    lateinit var separator: String

    lateinit var typenameLabel: String

    lateinit var pageFragmentLabel: String

    init {
      initStrings(encrypted = false)
    }

    /**
     * A true argument only re-enters with false, so both arguments run the same four assignments.
     * toString reads only prefix and separator of these.
     */
    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      prefix = UserSummary.decodeString("")
      separator = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
      pageFragmentLabel = UserSummary.decodeString("")
    }
  }
}
