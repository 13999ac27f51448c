package com.netflix.games.progression.achievements

import com.netflix.games.Callback

/** The game's achievements: listing, unlocking and the achievements panel. */
interface AchievementsApi {
    fun getAchievements(callback: Callback<GetAchievementsResult>)
    fun unlockAchievement(id: String, callback: Callback<UnlockAchievementResult>)
    fun showAchievementsPanel()
}
