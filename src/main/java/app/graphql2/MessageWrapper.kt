/*
 * Wraps a single non-null message string, comparing and hashing by it and building its string form
 * from a companion label decoded when the class initializes.
 */
package app.graphql2

import text.ToStringHelper

class MessageWrapper(
  val message: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageWrapper) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Because message cannot be null, this is just the string's own hash.
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(messageSuffix)
    return ToStringHelper.appendAndClose(sb, message, ')')
  }


  companion object {
    lateinit var messagePrefix: String
    lateinit var messageSuffix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      messagePrefix = UserSummary.decodeString("")
      messageSuffix = UserSummary.decodeString("")
    }
  }
}
