/*
 * Pairs a required unlock timestamp with an optional read timestamp, both typed Any, giving them
 * value equality and a labelled text form whose labels the companion object sets on first load.
 */
package app.graphql.data

public class UnlockState(
  public val unlockedAt: Any,
  public val markedReadAt: Any?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnlockState) return false
    if (unlockedAt != other.unlockedAt) return false
    if (markedReadAt != other.markedReadAt) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = unlockedAt.hashCode() * 31
    // The nullable hashCode extension yields 0 for a null markedReadAt, so an unread state hashes
    // to the unlockedAt hash times 31.
    result = markedReadAt.hashCode() + result
    return result
  }

  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(unlockedAt)
    append(unlockedAtLabel)
    append(markedReadAt)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    public lateinit var unlockedAtLabel: String

    init {
      initStrings()
    }

    public fun initStrings(repeat: Boolean = false): Unit {
      if (repeat) {
        initStrings()
      }
      toStringPrefix = IdAdapter.decryptString("")
      unlockedAtLabel = IdAdapter.decryptString("")
    }
  }
}
