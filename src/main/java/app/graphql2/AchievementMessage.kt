/*
 * Pairs a required achievement name with an optional message and compares and hashes by both. Its
 * string form is built from companion labels decoded when the class initializes.
 */
package app.graphql2

import text.ToStringHelper

class AchievementMessage(
  val achievementName: String,
  val message: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementMessage) return false
    if (achievementName != other.achievementName) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + achievementName.hashCode()
    // message is nullable; Kotlin's hashCode on a null receiver yields 0, so a null message adds
    // nothing after the multiply.
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(achievementPrefix)
    sb.append(achievementName)
    sb.append(messageSeparator)
    return ToStringHelper.appendAndClose(sb, message, ')')
  }


  companion object {
    lateinit var achievementPrefix: String
    lateinit var messageSeparator: String
    lateinit var achievementSuffix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      // With true, every label is decoded and assigned twice, and the second pass overwrites the
      // first.
      if (recursive) initStrings(false)
      achievementPrefix = UserSummary.decodeString("")
      messageSeparator = UserSummary.decodeString("")
      achievementSuffix = UserSummary.decodeString("")
    }
  }
}
