/*
 * Pairs an achievement name with an optional message, comparing and hashing both fields by value
 * and printing them between companion-held prefix and separator strings.
 */
package app.graphql2

class AchievementResult(
  val achievementName: String,
  val message: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementResult) return false

    if (this.achievementName != other.achievementName) return false
    if (this.message != other.message) return false

    return true
  }

  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    // Kotlin's nullable hashCode gives 0 for a null message, so a null message and a message whose
    // hash is 0 produce the same result.
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    return with(StringBuilder()) {
      append(toStringHead)
      append(achievementName)
      append(toStringMiddle)
      // A null message is appended as the text null.
      append(message)
      append(')')
      toString()
    }
  }

  companion object {
    lateinit var toStringMiddle: String
    lateinit var achievementNameMessage: String
    lateinit var toStringHead: String
    init {
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringMiddle = UserSummary.decodeString("")
      achievementNameMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
    }
  }
}
