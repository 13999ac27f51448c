/*
 * Pairs a player name with an optional leaderboard entry and gives the pair value semantics.
 * equals checks the name and then the entry, and hashCode combines both with the usual 31
 * multiplier. toString joins the companion prefix, name, suffix and entry. The companion decodes
 * its labels once, on first use of the companion.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public class PlayerState(
  public val name: String,
  public val currentPlayerEntry: LeaderboardItem?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PlayerState) {
      return false
    }

    if (name != other.name) return false

    if (currentPlayerEntry != other.currentPlayerEntry) return false

    return true
  }

  /**
   * The result is 31 * name hash + entry hash, with 0 for a null entry; for example, name "a"
   * (hash 97) with no entry gives 31 * 97 = 3007.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    val entry = currentPlayerEntry
    val entryHash: Int
    if (entry == null) {
      // Opaque state update; hashSeed starts at 0x99c, so this block is skipped.
      if ((hashSeed xor 0x99c) != 0) {
        while (true) {
          val seed = hashSeed
          val probe = seed + 26
          if (probe != 18) {
            if (probe != 123) {
              val next: Int
              if (probe != 198) {
                if (probe != 225) continue
                next = seed + seed
              } else {
                next = (seed shr 8 shr 88) * 114
              }
              hashSeed = next
              break
            }
            while (true) {
              hashSeed = hashSeed + seed + seed
            }
          }
          hashSeed = seed % 96 % 51 shr 62
        }
      }
      // A null entry adds 0, so two states with equal names and null entries hash equally, as
      // equals requires.
      entryHash = 0
    } else {
      entryHash = entry.hashCode()
    }
    result = 31 * result + entryHash
    return result
  }

  override fun toString(): String =
    StringBuilder(prefix).append(name).append(suffix).append(currentPlayerEntry).append(')').toString()

  companion object {
    lateinit var nameLabel: String

    lateinit var suffix: String

    lateinit var prefix: String

    var hashSeed: Int = 2460

    init {
      initStrings(false)
    }

    fun initStrings(again: Boolean) {
      if (again) {
        initStrings(false)
      }

      prefix = UserSummary.decodeString("")
      nameLabel = UserSummary.decodeString("")
      suffix = UserSummary.decodeString("")
    }
  }
}
