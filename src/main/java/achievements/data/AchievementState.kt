package achievements.data

// The stored state of an achievement as the server lists it (locked, unlocked, or unlocked and read), and
// the state codes that a list of locked or of unlocked achievements shows.
object AchievementState {
    fun fromFlags(hidden: Boolean, locked: Boolean, read: Boolean): AchievementStatus2 = when {
        locked -> AchievementStatus2.RESOLVED
        read -> AchievementStatus2.READ
        else -> AchievementStatus2.UNLOCKED
    }

    fun lockedStates(): List<Int> = listOf(AchievementStatus2.RESOLVED.code)

    fun unlockedStates(): List<Int> = AchievementStatus2.entries.filter { it != AchievementStatus2.RESOLVED }.map { it.code }
}
