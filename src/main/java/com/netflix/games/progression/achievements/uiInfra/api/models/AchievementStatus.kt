package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

// Whether an achievement is unlocked (and when), or locked (and whether it is hidden until unlocked).
sealed class AchievementStatus {
    class Unlocked(private val unlockedAt: Date?, val optional: Boolean) : AchievementStatus() {
        fun unlockDate(): Date? = unlockedAt
    }

    class Locked(val date: Date?, private val hidden: Boolean) : AchievementStatus() {
        fun isHidden(): Boolean = hidden
    }
}
