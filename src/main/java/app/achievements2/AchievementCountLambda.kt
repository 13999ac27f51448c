/*
 * Suspend function value that packs unlocked and total counts into an AchievementCount without
 * suspending.
 */
package app.achievements2

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

class AchievementCountLambda : suspend (Int, Int) -> AchievementCount {
    override suspend fun invoke(unlocked: Int, total: Int): AchievementCount =
        AchievementCount(unlocked, total)
}
