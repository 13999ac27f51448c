/*
 * Holds an achievement name and an optional message, and compares and hashes them together. Its
 * string form is built from labels decoded into companion fields at class initialization.
 */
package app.graphql2

import text.ToStringHelper

class AchievementNotice(
  val achievementName: String,
  val message: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementNotice) return false
    if (achievementName != other.achievementName) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + achievementName.hashCode()
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(noticePrefix)
    sb.append(achievementName)
    sb.append(noticeSuffix)
    // The builder already holds the prefix and name; ToStringHelper.appendAndClose receives it
    // with the message and the closing ')', and its result is returned unchanged.
    return ToStringHelper.appendAndClose(sb, message, ')')
  }


  companion object {
    lateinit var noticePrefix: String
    lateinit var noticeSeparator: String
    lateinit var noticeSuffix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      noticePrefix = UserSummary.decodeString("")
      noticeSeparator = UserSummary.decodeString("")
      noticeSuffix = UserSummary.decodeString("")
    }
  }
}
