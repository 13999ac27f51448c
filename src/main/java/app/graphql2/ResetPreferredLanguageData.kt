/*
 * Wraps the nullable result of the reset-preferred-language Mutation. toString prints it after a
 * decoded prefix that the companion assigns once, when the class is first loaded.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 1) public data class ResetPreferredLanguageData(
  public val resetPreferredLanguage: ResetPreferredLanguageData2?
) : Mutation.Data {
  override fun toString(): String = "${prefix}$resetPreferredLanguage)"

  public companion object {
    lateinit var prefix: String

    init {
      initStrings(encrypted = false)
    }

    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      prefix = UserSummary.decodeString("")
    }
  }
}
