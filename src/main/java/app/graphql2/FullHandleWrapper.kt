/*
 * Wraps one optional full handle string, comparing and hashing by it alone and printing it after a
 * label decoded into the companion when the class loads.
 */
package app.graphql2

import text.ToStringHelper

class FullHandleWrapper(
  val fullHandle: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullHandleWrapper) return false
    if (fullHandle != other.fullHandle) return false
    return true
  }

  /**
   * A null handle hashes to 0, so it collides with any handle whose own hash is 0.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + fullHandle.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(fullHandlePrefix)
    return ToStringHelper.appendAndClose(sb, fullHandle, ')')
  }


  companion object {
    lateinit var fullHandlePrefix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      fullHandlePrefix = UserSummary.decodeString("")
    }
  }
}
