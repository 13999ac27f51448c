package com.netflix.games.progression.achievements

/** The achievement as it stands after an unlock. */
class UnlockAchievementResult(val achievement: Achievement)
