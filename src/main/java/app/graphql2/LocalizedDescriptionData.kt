/*
 * Holds one optional LocalizedStringRecord and compares, hashes and prints instances by that
 * record alone.
 */
package app.graphql2

class LocalizedDescriptionData(val localizedDescription: LocalizedStringRecord?) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is LocalizedDescriptionData) return false

    if (localizedDescription != other.localizedDescription) return false

    return true
  }

  /**
   * The hash is the record's own hash, or 0 when the record is null; with only one field there is
   * no factor of 31.
   */
  public override fun hashCode(): Int = localizedDescription?.hashCode() ?: 0

  public override fun toString(): String = prefix + localizedDescription + ')'

  companion object {
    private lateinit var prefix: String

    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      prefix = UserSummary.decodeString("")
    }
  }
}
