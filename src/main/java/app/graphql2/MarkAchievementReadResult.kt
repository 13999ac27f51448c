/*
 * Carries a type name plus three nullable outcomes of marking an achievement as read: a success
 * record and two error kinds. equals and hashCode compare all four fields in declaration order,
 * and toString joins them between companion-held separators. The shown code does not require
 * exactly one outcome to be set.
 */
package app.graphql2

class MarkAchievementReadResult(
  val typename: String,
  val markAsReadSuccess: AchievementReadRecord?,
  val unknownAchievementError: AchievementMessage2?,
  val achievementLockedError: AchievementNotice?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarkAchievementReadResult) return false

    if (this.typename != other.typename) return false
    if (this.markAsReadSuccess != other.markAsReadSuccess) return false
    if (this.unknownAchievementError != other.unknownAchievementError) return false
    if (this.achievementLockedError != other.achievementLockedError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Each null outcome adds 0 after the multiply by 31. With only typename set, the hash is
    // typename.hashCode() * 29791 (31 cubed), wrapping on overflow.
    result = 31 * result + markAsReadSuccess.hashCode()
    result = 31 * result + unknownAchievementError.hashCode()
    result = 31 * result + achievementLockedError.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(typename)
      // toStringSep1 to toStringSep3 sit between the fields in that order, so swapping their
      // assignments in initStrings changes the labels printed.
      append(toStringSep1)
      append(markAsReadSuccess)
      append(toStringSep2)
      append(unknownAchievementError)
      append(toStringSep3)
      append(achievementLockedError)
      append(')')
    }
  }

  companion object {
    lateinit var toStringSep2: String
    lateinit var toStringSep3: String
    lateinit var typenameMessage: String
    lateinit var toStringHead: String
    lateinit var toStringSep1: String
    init {
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringSep2 = UserSummary.decodeString("")
      toStringSep3 = UserSummary.decodeString("")
      typenameMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
      toStringSep1 = UserSummary.decodeString("")
    }
  }
}
