/*
 * Wraps one optional string value, equal and hashed by it alone, and prints it after a label
 * decoded into the companion when the class initializes.
 */
package app.graphql2

import text.ToStringHelper

class ValueWrapper(
  val value: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValueWrapper) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // A null value yields 0, matching Kotlin's hashCode on a null receiver.
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(valuePrefix)
    return ToStringHelper.appendAndClose(sb, value, ')')
  }


  companion object {
    lateinit var valuePrefix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      valuePrefix = UserSummary.decodeString("")
    }
  }
}
