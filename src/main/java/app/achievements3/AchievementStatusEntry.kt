/*
 * Pairs one achievement with whatever request status the caller supplies.
 */
package app.achievements3

import com.netflix.games.progression.achievements.Achievement

data class AchievementStatusEntry(
    override val status: AchievementRequestStatus,
    override val achievement: Achievement
) : SingleAchievementResult
