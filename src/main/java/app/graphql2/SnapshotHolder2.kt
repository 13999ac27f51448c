/*
 * Wraps one optional SnapshotNode, delegating equality and hashing to it and printing it after a
 * companion-held prefix.
 */
package app.graphql2

class SnapshotHolder2(
  val currentSnapshot: SnapshotNode?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SnapshotHolder2) return false

    if (this.currentSnapshot != other.currentSnapshot) return false

    return true
  }

  override fun hashCode(): Int {
    // A null snapshot gives hash 0, and two holders with null snapshots are equal.
    return currentSnapshot.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      // A null snapshot prints as null.
      append(currentSnapshot)
      append(')')
    }
  }

  companion object {
    lateinit var toStringHead: String
    init {
      initStrings()
    }

    // Decodes the string used by toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringHead = UserSummary.decodeString("")
    }
  }
}
