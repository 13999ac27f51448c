/*
 * Identifies a game by two optional ids and is equal and hashed by both. toString places the ids
 * between two text pieces that the companion loads when it initializes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class GameEntityRef(
  val gameId: String?,
  val gameUnifiedEntityId: String?
) {
  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      // With the flag set, the nested call assigns both strings and the lines below assign them
      // again.
      if (unit) initStrings(false)
      toStringPrefix = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameEntityRef) return false
    if (gameId != other.gameId) return false
    if (gameUnifiedEntityId != other.gameUnifiedEntityId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = gameId?.hashCode() ?: 0
    // A null id counts as 0, so two null ids hash to 0.
    result = 31 * result + (gameUnifiedEntityId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "$toStringPrefix$gameId$toStringSeparator$gameUnifiedEntityId)"
}
