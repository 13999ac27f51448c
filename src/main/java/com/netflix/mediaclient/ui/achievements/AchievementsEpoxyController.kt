/*
 * Turns an AchievementsState into Epoxy models. buildModels may add an offline model first. It
 * then groups consecutive achievements by status class into sublists, adds a spacer before every
 * sublist after the first, and adds one card per achievement. Pure companion helpers compute each
 * index's sublist start, the pixel width of each sublist type (published through
 * sublistTypeWidthMap for SublistTitlesController) and which ids to highlight. Per-card text,
 * dates and drawables come from extension helpers that use the user's locale and Assets loaded
 * once at construction.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Handler
import android.util.TypedValue
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.AchievementsActivity.Companion.decodeString
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.ActivityHelper
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.navigation.endRenderSession
import app.template.TemplateBuilder
import com.netflix.mediaclient.service.user.UserLocaleSource
import java.util.Locale

class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false,
) : TypedEpoxyController<AchievementsState>(selectHandler(),
    selectSecondHandler()
), SublistTitlesController.SublistWidthProvider {
    companion object {

        /**
         * Both handlers use the same matchesFingerprint check. Model building and diffing
         * therefore both go to the main thread, or both go to Epoxy's async background handler.
         */
        private fun selectHandler() : Handler {
             return if (ActivityHelper.matchesFingerprint()) {
                EpoxyAsyncUtil.MAIN_THREAD_HANDLER
            } else {
                EpoxyAsyncUtil.getAsyncBackgroundHandler()
            }
        }

        private fun selectSecondHandler(): Handler {
            return if (ActivityHelper.matchesFingerprint()) {
                EpoxyAsyncUtil.MAIN_THREAD_HANDLER
            } else {
                EpoxyAsyncUtil.getAsyncBackgroundHandler()
            }
        }

        // Maps each index to the index of the first item of its sublist (same status type).
        @VisibleForTesting
        internal fun buildSublistFirstItemIndexMap(
            achievements: List<Achievement>,
        ): Map<Int, Int> {
            // Runs are compared by runtime class only, so any two consecutive Locked statuses
            // share a sublist whatever their values. Only adjacent items group. For example,
            // [Unlocked, Unlocked, Locked, Locked, Unlocked] gives {0:0, 1:0, 2:2, 3:2, 4:4}. An
            // empty list gives an empty map.
            val indexToFirstItemInSublist = mutableMapOf<Int, Int>()
            var lastStatus: AchievementStatus? = null
            var lastSublistStartIndex = 0
            for ((index, achievement) in achievements.withIndex()) {
                if (lastStatus == null || achievement.status::class.java != lastStatus::class.java) {
                    lastSublistStartIndex = index
                }
                indexToFirstItemInSublist[index] = lastSublistStartIndex
                lastStatus = achievement.status
            }
            return indexToFirstItemInSublist
        }

        @VisibleForTesting
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int,
        ): Map<SublistTitlesController.SublistType, Int> {
            // Walks from the end, so the first index seen for each sublist is its last item, and
            // that item's count is index - first + 1. With the map above and widthPerCard 300:
            // index 4 stores 300, index 3 stores 600, and index 1 stores 600. If both Unlocked
            // runs map to the same SublistType, the earlier run's 600 overwrites 300, because the
            // earliest run is written last.
            val sublistTypeWidthMap =
                mutableMapOf<SublistTitlesController.SublistType, Int>()
            var lastSublistFirstIndex: Int? = null
            for (index in achievements.indices.reversed()) {
                val sublistFirstIndex = indexToFirstItemInSublist[index]
                if (sublistFirstIndex != null) {
                    if (lastSublistFirstIndex == null || lastSublistFirstIndex != sublistFirstIndex) {
                        lastSublistFirstIndex = sublistFirstIndex
                        val sublistTotalCount = index - sublistFirstIndex + 1
                        val sublistTypeWidth = sublistTotalCount * widthPerCard
                        sublistTypeWidthMap[achievements[index].status.getSublistType()] =
                            sublistTypeWidth
                    }
                }
            }
            return sublistTypeWidthMap
        }

        // Walks the list from the end and collects every id from the last recent achievement on.
        @VisibleForTesting
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>,
        ): Set<String> {
            // The result is every id from the start of the list up to and including the last
            // recent one. For example, ids [a, b, c, d] with recent {b} give {b, a}. If
            // recentAchievementIds is null, or none of its ids appear in the list, the result is
            // empty.
            if (recentAchievementIds != null) {
                val result = mutableSetOf<String>()
                var foundLastRecentAchievementId = false
                for (achievement in achievements.reversed()) {
                    if (foundLastRecentAchievementId) {
                        result.add(achievement.id)
                    } else if (recentAchievementIds.contains(achievement.id)) {
                        val lastRecentId = achievement.id
                        result.add(lastRecentId)
                        foundLastRecentAchievementId = true
                    }
                }
                return result
            }
            return emptySet()
        }
    }

    /**
     * The locale and date format are built once per controller. Dates are shown in the device's
     * default time zone at MEDIUM length.
     */
    private val locale: Locale = UserLocaleSource.forContext(context).getUserLocale().locale
    private val dateFormat: DateFormat =
        DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
            timeZone = TimeZone.getDefault()
        }
    private val assets: Assets = Assets(context)

    /**
     * Null until the first build. Each buildModels call reassigns it before any cards are added.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    public override fun buildModels(data: AchievementsState) {
        // Added before the cards so it comes first. It needs both the constructor flag and an
        // offline state.
        if (showOfflineIfNeeded && data.offline) {
            add(
                OfflineModel_()
                    .id(decodeString(""))
            )
        }

        // Both maps are rebuilt on every build from the same list, so their indices match
        // data.achievements.
        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)

        sublistTypeWidthMap = buildSublistTotalWidthMap(data.achievements, indexToFirstItemInSublist, assets.widthPerCard)

        val allAchievementsUpToLastOfRecentOnes =
            getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)
        data.achievements.forEachIndexed { index, achievement ->

            val firstItemIndexForSublist = indexToFirstItemInSublist[index]
            // Marks the start of every sublist except the first. With the example map, spacers go
            // before indexes 2 and 4. The spacer's id includes the achievement id, so each
            // boundary gets its own id.
            if (firstItemIndexForSublist == index && index > 0) {
                val spacerModel = SpacerModel_()
                    .id(decodeString("").plus(achievement.id).plus(decodeString("")))
                    .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                add(spacerModel)
            }

            val title = achievement.getTitleText()
            val desc = achievement.getDescText()
            val statusText = achievement.getStatusText()
            // Highlights every card from the first one up to the last recent achievement.
            val shouldHighlight = allAchievementsUpToLastOfRecentOnes.contains(achievement.id)
            val background = achievement.getBackgroundDrawable()
            val achievementTrophyDrawable = achievement.getAchievementTrophyDrawable(assets)

            // Each card gets its own listener, which reports the end of its render through
            // endRenderSession with this controller's context.
            val renderListener = object : RenderCompletionListener {
                override fun onRenderEnded(reason: RenderCompletionReason) {
                    endRenderSession(context, reason)
                }
            }
            val achievementCardModel = AchievementCardModel_()
                .id(decodeString("").plus(achievement.id))
                .fallbackImage(achievementTrophyDrawable)
                .achievementImageUrl(if (achievement.isHidden()) null else achievement.iconUrl)
                .title(title)
                .description(desc)
                .statusText(statusText)
                .background(background)
                .highlight(shouldHighlight)
                .sublistType(achievement.status.getSublistType())
                .posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                .opacity(if (data.offline) {
                    assets.offlineOpacity
                } else {
                    1f
                })
                .renderCompletionListener(renderListener)
                .also { add(it) }
        }
    }

    /**
     * The when has no else branch, so Locked and Unlocked are the only status types. Hidden locked
     * achievements get their own icon.
     */
    private fun Achievement.getAchievementTrophyDrawable(assets: Assets): Drawable? {
        return when (val status = status) {
            is AchievementStatus.Locked -> {
                if (status.isHidden()) {
                    assets.lockedHiddenIcon
                } else {
                    assets.lockedIconFallback
                }
            }
            is AchievementStatus.Unlocked -> assets.unlockedIconFallback
        }
    }

    private fun Achievement.getBackgroundDrawable(): Drawable? {
        // Every status other than Unlocked gets the locked background.
        return when (status) {
            is AchievementStatus.Unlocked -> {
                AppCompatResources.getDrawable(context, R.drawable.achievement_card_unlocked_background)
            }
            else -> {
                AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)
            }
        }
    }

    /**
     * The pair is a short text and a full text. For Unlocked, the short text is the formatted
     * date, and the full text is the unlocked string resource filled with that date under the key
     * from decodeString. If there is no unlock date, the result is null. A hidden locked
     * achievement also gives null. A visible locked one gives the locked string twice.
     */
    private fun Achievement.getStatusText(): Pair<String, String>? {
        return when (val status = status) {
            is AchievementStatus.Unlocked -> {
                status.unlockDate()?.let { dateFormat.format(it)}
                    ?.let { localDateFormat->
                        Pair(
                            localDateFormat,
                            TemplateBuilder.format(
                                R.string.achievement_card_status_unlocked,
                                context,
                                decodeString("") to localDateFormat,
                            ),
                        )
                    }
            }

            else -> {
                if (isHidden()) {
                    null
                } else {
                    context.getString(R.string.achievement_card_status_locked).let { locked ->
                        Pair(locked, locked)
                    }
                }
            }
        }
    }

    private fun Achievement.getTitleText(): String {
        // A visible achievement must have a non-null title, or !! throws. The same holds for
        // description in getDescText.
        return if (isHidden()) {
            context.getString(R.string.achievement_hidden_title)
        } else {
            title!!
        }
    }

    private fun Achievement.getDescText(): String {
        return if (isHidden()) {
            context.getString(R.string.achievement_hidden_desc)
        } else {
            description!!
        }
    }

    /**
     * All resources are resolved once, when the controller is constructed. widthPerCard is the
     * fixed card width plus the margin on both sides; for example, 100 + 2 × 8 gives 116 px. That
     * value is the per-card unit used for sublist widths.
     */
    class Assets(context: Context) {
        val context: Context = context
        val widthPerCard: Int = context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2
        val offlineOpacity: Float = TypedValue().also {
            context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
        }.float
        val unlockedIconFallback: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }
}
