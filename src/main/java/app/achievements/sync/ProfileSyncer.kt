package app.achievements.sync

// The steps of a profile's sync that the session runs on login and on a profile switch.
object ProfileSyncer {
    val achievementSync = ProfileAchievementSync()
}
