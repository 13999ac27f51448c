/*
 * Pairs a slot client id with its current EntityKey snapshot. toString joins them with a decoded
 * prefix and separator, and the companion init sets both.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1) data class SlotState(
  val slotClientId: String,
  val currentSnapshot: EntityKey
) {
  override fun toString(): String = "$prefix$slotClientId$separator$currentSnapshot)"

  companion object {
    lateinit var prefix: String

    lateinit var separator: String

    lateinit var slotClientIdLabel: String

    lateinit var currentSnapshotLabel: String

    init {
      initStrings(encrypted = false)
    }

    /**
     * True only recurses with false, so every call assigns the same four strings. Their order here
     * has no effect on toString.
     */
    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      currentSnapshotLabel = UserSummary.decodeString("")
      prefix = UserSummary.decodeString("")
      separator = UserSummary.decodeString("")
      slotClientIdLabel = UserSummary.decodeString("")
    }
  }
}
