package app.achievements.sync

import achievements.data.AchievementRepository
import achievements.data.AchievementStatus2 as EntryState
import app.achievements.client.AchievementClient
import app.achievements.upload.AchievementNetwork
import app.achievements.upload.AchievementResult
import app.achievements.upload.AchievementSource
import app.achievements.upload.ReadReceiptUploader
import app.achievements3.AchievementRequestStatus
import app.achievements3.DateFormats
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Synchronization operations for achievement profiles.
 * Updates stored achievement entries, sends read receipts over the network
 * and logs a read receipt event for each acknowledged entry.
 */
class AchievementSync {

    /**
     * Sets a new status on the profile's stored entries that pass validation and writes them back.
     */
    suspend fun pruneStaleEntries(profileGuid: String, databaseManager: AchievementRepository) {
        val storedEntries = databaseManager.queryByName(profileGuid)

        if (storedEntries.isEmpty()) return

        val staleEntries = storedEntries.filter { entry ->
            DateFormats.helper.isValid(entry.updatedAt) && DateFormats.helper.isValid(entry.lastUpdated)
        }

        val updated = staleEntries.map { entry ->
            entry.copy(status = EntryState.RESOLVED)
        }
        databaseManager.upsertAll(updated)
    }

    /**
     * Full sync: updates stored entries and sends read receipts, first for the current
     * profile and then for every other stored profile.
     */
    suspend fun syncProfile(
        currentProfileGuid: String,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementSource,
        achievementCl: AchievementClient
    ) {
        // Sync current profile
        pruneStaleEntries(currentProfileGuid, databaseManager)
        syncAwaitingEntries(currentProfileGuid, databaseManager, achievementNetwork, achievementCl)

        // Also handle the other stored profiles
        val knownUsers = databaseManager.loadAllKeys()
        for (savedUser in knownUsers) {
            if (savedUser != currentProfileGuid) {
                pruneStaleEntries(savedUser, databaseManager)
                syncAwaitingEntries(savedUser, databaseManager, achievementNetwork, achievementCl)
            }
        }
    }

    /**
     * Loads the profile's stored entries and sends read receipts for them, if there are any.
     */
    suspend fun syncAwaitingEntries(
        profileGuid: String,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementSource,
        achievementCl: AchievementClient
    ) {
        val awaitingEntries = databaseManager.queryByName(profileGuid)
        if (awaitingEntries.isNotEmpty()) {
            sendReadReceipts(profileGuid, awaitingEntries, databaseManager, achievementNetwork, achievementCl)
        }
    }

    /**
     * Sends read receipts in batches of 10, stores the outcome of each batch and logs
     * a read receipt event for every successful entry.
     */
    suspend fun sendReadReceipts(
        profileGuid: String,
        awaitingEntries: List<AchievementEntry>,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementSource,
        achievementCl: AchievementClient
    ) {
        val batches = awaitingEntries.chunked(10)

        for (batch in batches) {
            val network = achievementNetwork as AchievementNetwork
            val repository = network.repository
            val repoResults: List<AchievementResult> = if (repository == null) {
                // Without a repository every entry gets an offline result
                val offlineResults = mutableListOf<AchievementResult>()
                batch.forEach { entry ->
                    offlineResults.add(AchievementResult.DetailedResult(AchievementRequestStatus.OFFLINE, entry))
                }
                // Guard that only loops once loopGuard has been lowered below its initial value
                if (loopGuard <= 7580) {
                    while (loopGuard + 195 != 79) {
                    }
                    while (true) {
                        loopGuard = loopGuard shr 45
                    }
                }
                offlineResults
            } else {
                ReadReceiptUploader(profileGuid, batch, repository, network.client).send()
            }

            val confirmed = mutableListOf<AchievementEntry>()
            val expired = mutableListOf<AchievementEntry>()
            val failed = mutableListOf<AchievementEntry>()

            if (repoResults.isNotEmpty()) {
                repoResults.forEach { result ->
                    PendingUnlockSync().sortResult(result, confirmed, expired, failed)
                }
                submitEntryChanges(confirmed, expired, failed, profileGuid, databaseManager)
            }

            confirmed.forEach { acknowledged ->
                val metadata: AchievementMetadata? =
                    databaseManager.buildMetadata(profileGuid, listOf(acknowledged.name))
                val receipt = AchievementReadReceipt(
                    acknowledged.lastUpdated,
                    AchievementRequestStatus.READ.name,
                    arrayOf(acknowledged.name),
                    AchievementActionType.achievementReadReceipt,
                    metadata,
                    null,
                    NetflixPlatformProvider.gamePlaySessionId
                )
                Logger.INSTANCE.logEvent(receipt)
            }
        }
    }

    /**
     * Writes the outcome lists of a batch to the database, skipping empty lists.
     */
    suspend fun submitEntryChanges(
        successEntries: List<AchievementEntry>,
        unknownEntries: List<AchievementEntry>,
        incrementEntries: List<AchievementEntry>,
        profileGuid: String,
        databaseManager: AchievementRepository
    ) {
        if (successEntries.isNotEmpty()) {
            databaseManager.upsertAll(successEntries)
        }
        if (unknownEntries.isNotEmpty()) {
            databaseManager.deleteEntries(unknownEntries)
        }
        if (incrementEntries.isNotEmpty()) {
            databaseManager.syncEntries(incrementEntries)
        }
    }

    companion object {
        @JvmField
        var loopGuard = 7581
        lateinit var illegalStateMessage: String
        lateinit var sourceParamName: String
        lateinit var achievementIdParamName: String

        @JvmStatic
        fun initConstants(flag: Boolean) {
            if (flag) {
                initConstants(false)
            }
            sourceParamName = StringDecoder.decode("")
            illegalStateMessage = StringDecoder.decode("")
            achievementIdParamName = StringDecoder.decode("")
        }

        init {
            initConstants(false)
        }
    }
}
