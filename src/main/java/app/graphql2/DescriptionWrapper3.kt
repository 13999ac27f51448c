/*
 * Holds one nullable description, compared and hashed by that string alone; toString builds on a
 * prefix that the companion decodes once.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
public class DescriptionWrapper3(
  public val description: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is DescriptionWrapper3) {
      return false
    }

    if (description != other.description) return false

    return true
  }

  /**
   * Kotlin's nullable hashCode gives 0 for a null description, so two null-description instances
   * hash alike, as equals requires.
   */
  override fun hashCode(): Int = description.hashCode()

  override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(prefix), description, ')')

  companion object {
    lateinit var prefix: String

    init {
      initPrefix(false)
    }

    fun initPrefix(again: Boolean) {
      if (again) {
        initPrefix(false)
      }

      prefix = UserSummary.decodeString("")
    }
  }
}
