/*
 * Reports a list request only by its status, and its achievements list is always empty.
 */
package app.achievements3

import com.netflix.games.progression.achievements.Achievement

data class AchievementsByStatus(
    override val status: AchievementRequestStatus
) : AchievementListResult {
    override val achievements: List<Achievement> =
        emptyList()
}
