/*
 * Wraps a nullable SnapshotWrapper, with equality and hash taken from that one field. toString
 * writes the load-time prefix, the snapshot and ')'.
 */
package app.graphql2

class SnapshotHolder(val currentSnapshot: SnapshotWrapper?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SnapshotHolder) {
            return false
        }
        if (currentSnapshot != other.currentSnapshot) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // A null snapshot hashes to 0, matching equals treating two null snapshots as equal.
        return (currentSnapshot?.hashCode() ?: 0)
    }


    override fun toString(): String {
        // A missing snapshot prints as "null" through StringBuilder.append(Object).
        return StringBuilder(toStringPrefix).append(currentSnapshot).append(')').toString()
    }

    companion object {

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
