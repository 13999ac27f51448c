/*
 * Query result data that wraps one nullable section edge; as an Apollo Query.Data it is compared,
 * hashed and printed by that edge alone, and its toString output builds on a companion prefix.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
public class PlayerQueryData(
  public val pinotSectionEdgeById: PinotSectionEdge?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PlayerQueryData) {
      return false
    }

    if (pinotSectionEdgeById != other.pinotSectionEdgeById) return false

    return true
  }

  override fun hashCode(): Int = pinotSectionEdgeById.hashCode()

  /**
   * Prints the prefix, then the edge (or null), then a closing parenthesis.
   */
  override fun toString(): String =
    StringBuilder(prefix).append(pinotSectionEdgeById).append(')').toString()

  companion object {
    lateinit var prefix: String

    init {
      initLabel(false)
    }

    fun initLabel(again: Boolean) {
      if (again) {
        initLabel(false)
      }

      prefix = UserSummary.decodeString("")
    }
  }
}
