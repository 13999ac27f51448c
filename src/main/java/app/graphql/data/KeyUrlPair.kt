/*
 * Holds an optional key and an optional URL string, and compares, hashes and prints instances by
 * both.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class KeyUrlPair(
  val key: String?,
  val url: String?
) {
  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      if (unit) initStrings(false)
      toStringPrefix = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyUrlPair) return false
    if (key != other.key) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    // Example: key null and url "a" give 31 * 0 + 97 = 97, so a null key adds nothing.
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  /**
   * A null key or url prints as the text null.
   */
  override fun toString(): String = "$toStringPrefix$key$toStringSeparator$url)"
}
