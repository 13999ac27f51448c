package app.achievements3

import app.achievements.AchievementFetcher
import app.achievements.AchievementListFetcher
import app.achievements.SyncTrigger
import app.achievements.XorStringDecoder
import app.logging.LogHandler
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
    private val store: AchievementsSource = store
    private val logger: Logger = logger

    override fun getAchievements(
        callback: Callback<GetAchievementsResult>
    ) {
        launch(
            block = AchievementListFetcher(this, callback)
        )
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
        launch(
            context = Dispatchers.Main,
            block = SyncTrigger(this)
        )
    }

    override fun unlockAchievement(
        id: String,
        callback: Callback<UnlockAchievementResult>
    ) {
        launch(
            block = AchievementFetcher(this, id, callback)
        )
    }

    companion object
}
