/*
 * Fragment data pairing a __typename with a required snapshot ObjectValue. Both fields drive
 * equality, a 31-based hash and the text form, which is the decoded prefix, type name, snapshot
 * label, snapshot and a closing parenthesis.
 */
package app.graphql2

import app.graphql.data.ObjectValue

class SnapshotFragment(
  val __typename: String,
  val snapshotLite: ObjectValue
) {
  companion object {
    lateinit var snapshotLabel: String

    lateinit var typenameMessage: String

    lateinit var snapshotMessage: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      // Each pass sets all four strings, and toString reads toStringPrefix and snapshotLabel from
      // them.
      toStringPrefix = UserSummary.decodeString("")
      snapshotLabel = UserSummary.decodeString("")
      typenameMessage = UserSummary.decodeString("")
      snapshotMessage = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SnapshotFragment) return false

    if (__typename != other.__typename) return false
    return snapshotLite == other.snapshotLite
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // For a type name hash h and snapshot hash s, the result is 31h + s.
    result = 31 * result + snapshotLite.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename)
    .append(snapshotLabel).append(snapshotLite).append(')').toString()
}
