/*
 * Wraps a fetched list of achievements as a result whose status is always SUCCESS.
 */
package app.achievements3

import com.netflix.games.progression.achievements.Achievement

data class AchievementList(
    override val achievements: List<Achievement>
) : AchievementListResult {
    override val status: AchievementRequestStatus =
        AchievementRequestStatus.SUCCESS
}
