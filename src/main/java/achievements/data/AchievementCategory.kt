package achievements.data

// Where an achievement entry came from; stored as its ordinal.
enum class AchievementCategory {
    REMOTE,
}
