/*
 * Wraps one fetched achievement as a single-item result whose status is always SUCCESS.
 */
package app.achievements3

import com.netflix.games.progression.achievements.Achievement

data class SingleAchievement(
    override val achievement: Achievement
) : SingleAchievementResult {
    override val status: AchievementRequestStatus =
        AchievementRequestStatus.SUCCESS
}
