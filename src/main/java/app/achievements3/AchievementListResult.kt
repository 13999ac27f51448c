package app.achievements3

import com.netflix.games.progression.achievements.Achievement

// The achievements of the current profile, or the status that kept them from being read.
interface AchievementListResult {
    val status: AchievementRequestStatus
    val achievements: List<Achievement>
}
