/*
 * Runs the unlock side of a sync. For each profile it first logs the repository's entries to the
 * client log and resaves them as REPORTED. It then uploads what the repository returns and folds
 * the server's answers back into the database. Answers are split into three lists by status and
 * persisted in a fixed order. Successes and unknowns are then logged again. The companion's
 * strings supply every log tag and event key used here.
 */
package app.achievements.sync

import achievements.data.AchievementRepository
import achievements.data.AchievementStatus2 as EntryState
import android.os.SystemClock
import app.achievements.client.AchievementClient
import app.achievements.upload.AchievementNetwork
import app.achievements.upload.AchievementResult
import app.achievements.upload.AchievementSource
import app.achievements.upload.UnlockUploader
import app.achievements3.AchievementRequestStatus
import app.achievements3.DateFormats
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Reports pending (locally-stored) achievement entries to CL and uploads them to the backend.
 *
 * Flow:
 * 1. Each profile's pending entries are read from the local database.
 * 2. Entries are split into chunks of 10.
 * 3. Each chunk is sent via UnlockUploader.
 * 4. The local entries are updated from the results and each result is reported to CL.
 */
public class PendingUnlockSync {
    public fun createAchievement(name: String): Achievement {
        return Achievement(name, true)
    }

    public suspend fun syncAll(
        currentProfileGuid: String,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient
    ) {
        // Current profile first
        submitPending(currentProfileGuid, databaseManager, achievementCl)
        // Runs after submitPending for the same profile, so the repository it reads already holds
        // the REPORTED copies that call saved.
        syncProfile(currentProfileGuid, databaseManager, achievementNetwork, achievementCl)

        // Then the remaining profiles
        val remainingProfiles = databaseManager.loadAllKeys()
            .filter { it != currentProfileGuid }
        // Profiles run one after another in this coroutine; the filter drops the current profile
        // so it is not handled twice.
        remainingProfiles.map { profileGuid ->
            submitPending(profileGuid, databaseManager, achievementCl)
            syncProfile(profileGuid, databaseManager, achievementNetwork, achievementCl)
        }
    }

    public companion object {
        public var guardValue: Int = 4083

        public lateinit var defaultKey: String
        public lateinit var logTag: String
        public lateinit var elapsedSuffix: String
        public lateinit var resultParamName: String
        public lateinit var unknownEntriesParamName: String
        public lateinit var successEntriesParamName: String
        public lateinit var elapsedPrefix: String
        public lateinit var incrementEntriesParamName: String
        public lateinit var successKey: String
        public lateinit var unknownKey: String
        public lateinit var resumeErrorMessage: String
        public lateinit var syncLogPrefix: String
        public lateinit var nameParamName: String
        public lateinit var chunkSizePrefix: String

        /**
         * Runs when the companion loads, so each lateinit string is set before any method here
         * reads it.
         */
        init {
            initStrings(false)
        }

        // Strings are stored encoded and decoded at class-load time.
        public fun initStrings(value: Boolean) {
            if (value) {
                initStrings(false)
            }
            defaultKey = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            elapsedSuffix = StringDecoder.decode("")
            resultParamName = StringDecoder.decode("")
            unknownEntriesParamName = StringDecoder.decode("")
            successEntriesParamName = StringDecoder.decode("")
            elapsedPrefix = StringDecoder.decode("")
            incrementEntriesParamName = StringDecoder.decode("")
            successKey = StringDecoder.decode("")
            unknownKey = StringDecoder.decode("")
            resumeErrorMessage = StringDecoder.decode("")
            syncLogPrefix = StringDecoder.decode("")
            nameParamName = StringDecoder.decode("")
            chunkSizePrefix = StringDecoder.decode("")
        }
    }

    public suspend fun syncProfile(
        profileGuid: String,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient
    ) {
        // An empty list means no upload and no log line for this profile.
        val pendingEntries: List<AchievementEntry> = databaseManager.deleteByName(profileGuid)
        if (pendingEntries.isEmpty()) return
        Log.debug(logTag, StringBuilder(syncLogPrefix).append(profileGuid).toString())
        syncInChunks(profileGuid, pendingEntries, databaseManager, achievementNetwork, achievementCl)
    }

    public suspend fun syncInChunks(
        profileGuid: String,
        awaitingEntries: List<AchievementEntry>,
        databaseManager: AchievementRepository,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient
    ) {
        // Chunks are uploaded one after another as separate requests; 23 entries make requests of
        // 10, 10 and 3.
        awaitingEntries.chunked(10).forEach { chunk ->
            val startTime = SystemClock.elapsedRealtime()
            // The network must also be an AchievementSource, or this cast throws
            // ClassCastException before any upload.
            val source = achievementNetwork as AchievementSource
            val repository: GraphQLRepository? = source.repository
            // Without a repository every entry of the chunk gets the same result
            val networkResult: List<AchievementResult> = if (repository == null) {
                val results = ArrayList<AchievementResult>()
                // UNAVAILABLE falls into sortResult's else branch, so such a chunk changes no
                // entry and logs no event.
                chunk.map { entry -> results.add(AchievementResult.DetailedResult(AchievementRequestStatus.UNAVAILABLE, entry)) }
                results
            } else {
                UnlockUploader(profileGuid, chunk, repository, source.client).send()
            }
            // Measured on the monotonic clock, so a change to the wall clock does not skew the
            // logged upload time.
            val elapsed = SystemClock.elapsedRealtime() - startTime
            val logMessage = "${profileGuid}$chunkSizePrefix${chunk.size}$elapsedPrefix$elapsed${elapsedSuffix}"
            Log.debug(logTag, logMessage)
            // Results are applied chunk by chunk, so an exception in a later chunk leaves the
            // earlier chunks already stored.
            applyNetworkResults(networkResult, achievementCl, databaseManager, profileGuid)
        }
    }

    public suspend fun applyNetworkResults(
        result: List<AchievementResult>,
        achievementCl: AchievementClient,
        databaseManager: AchievementRepository,
        profileGuid: String
    ) {
        val succeeded = mutableListOf<AchievementEntry>()
        val unprocessed = mutableListOf<AchievementEntry>()
        val unrecognised = mutableListOf<AchievementEntry>()
        if (result.isEmpty()) {
            return
        }
        // The lists are matched by position to sortResult's parameters: unprocessed takes the
        // UNKNOWN results and unrecognised takes the INCREMENTED ones.
        result.map { sortResult(it, succeeded, unprocessed, unrecognised) }
        persistResults(succeeded, unprocessed, unrecognised, profileGuid, databaseManager)
        reportEntries(succeeded, unprocessed, achievementCl, profileGuid, databaseManager)
    }

    public fun sortResult(
        result: AchievementResult,
        successEntries: MutableList<AchievementEntry>,
        unknownEntries: MutableList<AchievementEntry>,
        incrementEntries: MutableList<AchievementEntry>,
    ) {
        // Each result lands in at most one list. A null achievement is skipped, and any other
        // status, such as NETWORK_ERROR, is ignored.
        when (result.status) {
            AchievementRequestStatus.SUCCESS -> result.achievement?.let {
                successEntries.add(it)
                // Guard loop; not entered while guardValue keeps its initial value
                if (guardValue <= 4082) {
                    while (guardValue + 26 != 86) {
                    }
                    while (true) {
                        guardValue = guardValue shr 24
                    }
                }
            }
            // Both unknown kinds are grouped together, and persistResults later hands these
            // entries to deleteEntries.
            AchievementRequestStatus.UNKNOWN_ACHIEVEMENT, AchievementRequestStatus.UNKNOWN_PROFILE ->
                result.achievement?.let { unknownEntries.add(it) }
            AchievementRequestStatus.INCREMENTED -> result.achievement?.let { incrementEntries.add(it) }
            else -> {}
        }
    }

    public suspend fun persistResults(
        successEntries: MutableList<AchievementEntry>,
        unknownEntries: MutableList<AchievementEntry>,
        incrementEntries: MutableList<AchievementEntry>,
        profileGuid: String,
        databaseManager: AchievementRepository,
    ) {
        // The order is upsert, then delete, then syncEntries; an empty list skips its repository
        // call.
        if (successEntries.isNotEmpty()) {
            databaseManager.upsertAll(successEntries)
        }
        if (unknownEntries.isNotEmpty()) {
            databaseManager.deleteEntries(unknownEntries)
        }
        if (incrementEntries.isEmpty()) return

        databaseManager.syncEntries(incrementEntries)
    }

    public suspend fun reportEntries(
        successEntries: MutableList<AchievementEntry>,
        unknownEntries: MutableList<AchievementEntry>,
        achievementCl: AchievementClient,
        profileGuid: String,
        databaseManager: AchievementRepository,
    ) {
        // Each entry is logged alone, with its lastUpdated as the sequence and metadata for that
        // one name; incremented entries are not logged.
        successEntries.map { entry ->
            val achievementId = entry.name
            val sequence = entry.lastUpdated
            achievementCl.logEvent(sequence, successKey, listOf(achievementId), databaseManager.buildMetadata(profileGuid, listOf(achievementId)))
        }
        // Unknowns are logged with unknownKey after persistResults has handed them to
        // deleteEntries.
        unknownEntries.map { entry ->
            val achievementId = entry.name
            val sequence = entry.lastUpdated
            achievementCl.logEvent(sequence, unknownKey, listOf(achievementId), databaseManager.buildMetadata(profileGuid, listOf(achievementId)))
        }
    }

    public suspend fun submitPending(
        profileGuid: String,
        databaseManager: AchievementRepository,
        achievementCl: AchievementClient
    ) {
        // ifEmpty returns from submitPending itself, skipping the filter, the logging and
        // saveEntries.
        val pendingEntries: List<AchievementEntry> = databaseManager.deleteByName(profileGuid)
            .ifEmpty { return }
        val entries = pendingEntries
            .filter { entry -> DateFormats.helper.isValid(entry.updatedAt) && DateFormats.helper.isValid(entry.lastUpdated) }
            .map { entry ->
                achievementCl.logEvent(entry.lastUpdated, defaultKey, listOf(entry.name), databaseManager.buildMetadata(profileGuid, listOf(entry.name)))
                // Each event is logged before its REPORTED copy is made, and all the copies are
                // saved in one call.
                entry.copy(status = EntryState.REPORTED)
            }
        databaseManager.saveEntries(entries)
    }
}
