package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/**
 * Titles the sublists of the achievements panel (unlocked, locked); the list's controller tells it how wide
 * each sublist is. Only its types are named so far.
 */
class SublistTitlesController {
    enum class SublistType { UNLOCKED, LOCKED }

    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }
}

/** The sublist an achievement of this status is shown in. */
fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType = when (this) {
    is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
    is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
}

/** A locked achievement hidden until it is unlocked. */
fun Achievement.isHidden(): Boolean = (status as? AchievementStatus.Locked)?.isHidden() == true
