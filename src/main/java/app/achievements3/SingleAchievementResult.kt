package app.achievements3

import com.netflix.games.progression.achievements.Achievement

// One achievement after a request on it, with the request's status.
interface SingleAchievementResult {
    val status: AchievementRequestStatus
    val achievement: Achievement
}
