package com.netflix.games.progression.achievements

/** The player's achievements. */
class GetAchievementsResult(val achievements: List<Achievement>)
