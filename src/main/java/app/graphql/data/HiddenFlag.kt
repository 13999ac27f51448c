/*
 * Wraps one Boolean with value equality, a matching hash and a text form that puts a prefix before
 * the value and a closing parenthesis after it.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class HiddenFlag(
  val isHidden: Boolean
) {
  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      if (unit) initStrings(false)
      toStringPrefix = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HiddenFlag) return false
    if (isHidden != other.isHidden) return false
    return true
  }

  /**
   * On the JVM this yields 1231 for true and 1237 for false, so the two states never collide.
   */
  override fun hashCode(): Int = isHidden.hashCode()

  override fun toString(): String = "$toStringPrefix$isHidden)"
}
