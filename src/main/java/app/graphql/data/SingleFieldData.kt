/*
 * Wraps one optional entity as fragment data with value equality; a null entity hashes to 0 and
 * prints as null after the prefix held by the companion object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

public class SingleFieldData(
  public val singleField: PinotEntityWrapper?,
) : Fragment.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SingleFieldData) return false
    if (singleField != other.singleField) return false

    return true
  }

  public override fun hashCode(): Int {
    return singleField?.hashCode() ?: 0
  }

  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(singleField)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    init {
      initStrings()
    }

    /**
     * The init block calls this once when the companion loads; repeat only runs the assignment
     * again.
     */
    public fun initStrings(repeat: Boolean = false): Unit {
      if (repeat) {
        initStrings()
      }
      toStringPrefix = IdAdapter.decryptString("")
    }
  }
}
