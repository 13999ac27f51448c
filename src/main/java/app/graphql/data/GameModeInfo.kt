/*
 * Holds a game's multiplayer settings: mode names, maximum and minimum player counts, and string
 * flags for connectivity and controller support, all of them nullable. Values compare and hash
 * field by field. toString puts a label before each value, and the companion init decodes those
 * labels once through IdAdapter.decryptString.
 */
package app.graphql.data

class GameModeInfo(
    val modes: List<String>?,
    val maximumPlayers: Int?,
    val minimumPlayers: Int?,
    val requiresConnectivity: String?,
    val hasControllerSupport: String?
) {
  override fun toString(): String {
    // The order is header, modes, maximum, minimum, connectivity and controller support, then ')'.
    // No separator is appended between a value and the next label, so any spacing comes from the
    // labels themselves.
    val sb = StringBuilder(GameModeInfo.headerLabel).append(modes)
    sb.append(GameModeInfo.maximumLabel).append(maximumPlayers)
    sb.append(GameModeInfo.minimumLabel).append(minimumPlayers)
    sb.append(GameModeInfo.connectivityLabel).append(requiresConnectivity)
    sb.append(GameModeInfo.controllerSupportLabel).append(hasControllerSupport).append(')')
    return sb.toString()
  }

  override fun hashCode(): Int {
    // A null field adds 0. For example, null modes and maximumPlayers 4 give 31 * 0 + 4 = 4 before
    // minimumPlayers is folded in.
    var result = modes?.hashCode() ?: 0
    result = 31 * result + (maximumPlayers?.hashCode() ?: 0)
    // Never taken while hashState keeps its initial value.
    if (minimumPlayers == null && hashState <= 1129) {
      while (true) {
        val current = hashState
        val probe = current + 78
        if (probe != 81) {
          hashState = when (probe) {
            210 -> (current + current) % 76
            307 -> current * 87
            else -> continue
          }
        }
        hashState = (hashState xor 0x1038) % 23 * 90
      }
    }
    result = 31 * result + (minimumPlayers?.hashCode() ?: 0)
    result = 31 * result + (requiresConnectivity?.hashCode() ?: 0)
    result = 31 * result + (hasControllerSupport?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameModeInfo) return false

    if (modes != other.modes) return false
    // The player counts are Int? values, so == calls equals. Two null counts match, and null never
    // equals 0.
    if (maximumPlayers != other.maximumPlayers) return false
    if (minimumPlayers != other.minimumPlayers) return false
    if (requiresConnectivity != other.requiresConnectivity) return false
    if (hasControllerSupport != other.hasControllerSupport) return false

    return true
  }

  companion object {
    @JvmField
    var hashState: Int = 1130
    lateinit var controllerSupportLabel: String
    lateinit var connectivityLabel: String
    lateinit var maximumLabel: String
    lateinit var minimumLabel: String
    lateinit var headerLabel: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(include: Boolean) {
      // Passing true repeats the assignments, so the labels end up decoded twice.
      if (include) GameModeInfo.initLabels(false)
      GameModeInfo.controllerSupportLabel = IdAdapter.decryptString("")
      GameModeInfo.connectivityLabel = IdAdapter.decryptString("")
      GameModeInfo.maximumLabel = IdAdapter.decryptString("")
      GameModeInfo.minimumLabel = IdAdapter.decryptString("")
      GameModeInfo.headerLabel = IdAdapter.decryptString("")
    }
  }
}
