package achievements.data

// The achievement database's type converter: an entry's state to its stored code and back.
object AchievementStatusConverter {
    @JvmStatic
    fun fromValue(code: Int): AchievementStatus2? = AchievementStatus2.entries.firstOrNull { it.code == code }

    @JvmStatic
    fun toValue(status: AchievementStatus2): Int = status.code
}
