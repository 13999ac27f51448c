package app.achievements3

import achievements.data.AchievementRepository
import achievements.data.EntryStatus
import android.content.Context
import app.achievements.sync.PendingUnlockSync
import app.achievements.sync.AchievementSyncManager
import app.achievements.sync.AchievementSyncer
import app.achievements.upload.AchievementSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

// The store behind the achievements API. The platform's user agent fills it (AchievementsUserAgentListener): the user,
// and the database and server access of the store-sync agent. Until then every request is unavailable.
class AchievementsRepository(
    val context: Context,
    val serviceRegistry: NetflixPlatform,
) : AchievementsSource {
    var userAgent: UserAgent? = null
    var repository: AchievementRepository? = null
    var syncState: AchievementSource? = null
    private var unlocker: AchievementSyncManager? = null

    init {
        serviceRegistry.addReadyListener(AchievementsUserAgentListener(this))
    }

    // Builds the unlock engine over what the user agent brought.
    fun loadAchievements() {
        val agent = userAgent ?: return
        val database = repository ?: return
        val network = syncState ?: return
        unlocker = AchievementSyncManager(context, agent, database, network)
    }

    // The current profile's achievements as stored on the device.
    override suspend fun fetchAll(): AchievementListResult {
        val database = repository ?: return AchievementsByStatus(AchievementRequestStatus.UNAVAILABLE)
        val profileGuid = userAgent?.currentProfileGuid ?: return AchievementsByStatus(AchievementRequestStatus.NO_PROFILE)
        return AchievementList(database.loadEntries(profileGuid).map { Achievement(it.name, EntryStatus.isUnlocked(it.status)) })
    }

    override suspend fun fetchAchievement(id: String): SingleAchievementResult =
        unlocker?.syncAndGetAchievement(id, false) ?: AchievementStatusEntry(AchievementRequestStatus.UNAVAILABLE, Achievement(id, false))

    // Marks the achievement unlocked on the device without waiting for the server.
    suspend fun requestAchievement(id: String): SingleAchievementResult {
        val engine = unlocker ?: return AchievementStatusEntry(AchievementRequestStatus.UNAVAILABLE, Achievement(id, false))
        val profileGuid = userAgent?.currentProfileGuid ?: return AchievementStatusEntry(AchievementRequestStatus.NO_PROFILE, Achievement(id, false))
        return engine.syncAchievement(profileGuid, id)
    }

    // The panel (showAchievementsPanel): the store brought up to date, then the SDK's achievements screen.
    override suspend fun sync() {
        refresh()
        GameAppContext.getInstance(context).ui.completeShowAchievementsPanelFlow()
    }

    // The server's list of the current profile's achievements into the database, then the unlocks still to upload.
    suspend fun refresh() {
        val profileGuid = userAgent?.currentProfileGuid ?: return
        val database = repository ?: return
        val network = syncState ?: return
        AchievementSyncer.syncProfileAchievements(profileGuid, context, database, network)
        PendingUnlockSync().syncAll(profileGuid, database, network, network.client)
    }
}
