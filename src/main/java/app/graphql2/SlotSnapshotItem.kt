/*
 * Associates a slot's client id with its current snapshot, both required, and compares items by
 * value over the pair.
 */
package app.graphql2

public class SlotSnapshotItem(
    public val slotClientId: String,
    public val currentSnapshot: SnapshotWrapper2
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SlotSnapshotItem) return false
      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    /**
     * Builds the text as prefix label, id, suffix label, snapshot and a literal closing
     * parenthesis; the labels come from companion values set once.
     */
    public override fun toString(): String =
        """${prefixText}$slotClientId$suffixText$currentSnapshot)"""

    public companion object {
        // Labels used by toString()
        private val prefixText: String = UserSummary.decodeString("")
        private val suffixText: String = UserSummary.decodeString("")
    }
}
