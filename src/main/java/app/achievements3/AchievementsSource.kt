package app.achievements3

// What the achievements API asks of its store: the current profile's achievements, one achievement
// unlocked, and a sync of the current profile's achievements.
interface AchievementsSource {
    suspend fun fetchAll(): AchievementListResult
    suspend fun fetchAchievement(id: String): SingleAchievementResult
    suspend fun sync()
}
