package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import filters.AchievementFilter
import kotlinx.coroutines.flow.Flow

// The achievements as the SDK's screens show them: the current profile's list, kept up to date, and
// how many of them are unlocked.
interface AchievementsRepo {
    fun getAchievements(filter: AchievementFilter): Flow<List<Achievement>>
    fun getAchievementCount(): Flow<AchievementCount>
}
