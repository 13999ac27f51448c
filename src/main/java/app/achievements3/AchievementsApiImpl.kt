/*
 * Implements the platform achievements API by passing each call to a helper object that runs in
 * this class's own coroutine scope, built from the injected context. Each helper receives this
 * instance and reads its store and logger, which the constructor exposes internally under narrower
 * types. The two fetch calls answer through the caller's callback, while opening the panel only
 * logs a message and starts a sync.
 */
package app.achievements3

import app.achievements.AchievementFetcher
import app.achievements.AchievementListFetcher
import app.achievements.SyncTrigger
import app.achievements.XorStringDecoder
import logging.LogHandler
import com.netflix.games.Callback
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.achievements.GetAchievementsResult
import com.netflix.games.progression.achievements.UnlockAchievementResult
import com.netflix.games.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementsApiImpl(
    store: AchievementsRepository,
    logger: LogHandler,
    override val coroutineContext: CoroutineContext
) : AchievementsApi, CoroutineScope {
    /**
     * The repository is held through the AchievementsSource type, so the helpers see only that
     * interface.
     */
    internal val store: AchievementsSource = store
    internal val logger: Logger = logger

    override fun getAchievements(
        callback: Callback<GetAchievementsResult>
    ) {
        launch { AchievementListFetcher(this@AchievementsApiImpl, callback).fetch(this) }
    }

    override fun showAchievementsPanel() {
        val tag =
            XorStringDecoder.decode(
                ""
            )
        val message =
            XorStringDecoder.decode(
                ""
            )
        logger.debug(tag, message)
        // The sync is forced onto the Main dispatcher instead of the scope's own context.
        launch(
            context = Dispatchers.Main
        ) { SyncTrigger(this@AchievementsApiImpl).sync() }
    }

    override fun unlockAchievement(
        id: String,
        callback: Callback<UnlockAchievementResult>
    ) {
        launch { AchievementFetcher(this@AchievementsApiImpl, id, callback).fetch(this) }
    }

    companion object
}
