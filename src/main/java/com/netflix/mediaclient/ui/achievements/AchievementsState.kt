package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/** What the achievements panel shows: the list, and whether the device is offline (the list may be old). */
data class AchievementsState(val offline: Boolean, val achievements: List<Achievement>)
