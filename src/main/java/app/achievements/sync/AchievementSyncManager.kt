package app.achievements.sync

import android.content.Context

import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import app.achievements3.AchievementRequestStatus
import app.achievements3.AchievementStatusEntry
import app.achievements3.WallClock
import app.achievements3.SingleAchievement
import app.achievements3.SingleAchievementResult

import achievements.data.AchievementRepository
import achievements.data.EntryStatus
import achievements.data.AchievementStatus2 as EntryState

import app.achievements.upload.AchievementNetwork
import app.achievements.upload.AchievementResult
import app.achievements.upload.AchievementSource
import app.achievements.upload.UnlockUploader


class AchievementSyncManager(
    private val context: Context,
    private val userAgent: UserAgent,
    private val repository: AchievementRepository,
    private val graphQlProvider: AchievementNetwork,
) {
    /**
     * Unlocks a single achievement for the current profile.
     */
    suspend fun syncAndGetAchievement(
        name: String,
        forceRefresh: Boolean
    ): SingleAchievementResult {
        val profileId = userAgent.getCurrentProfileGuid()
            ?: return AchievementStatusEntry(
                AchievementRequestStatus.NO_PROFILE,
                createAchievement(name)
            )

        if (forceRefresh) {
            return syncAchievement(profileId, name)
        }
        val currentProfileId = userAgent.getCurrentProfileGuid()
        syncAllIfEmpty(profileId)
        return fetchSingleAchievement(profileId, currentProfileId, name)
    }

    /**
     * Marks a single achievement as pending unlock in the local repository and returns the result.
     */
    suspend fun syncAchievement(
        profileId: String,
        pattern: String
    ): SingleAchievementResult {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + pattern)
        val userProfile = userAgent.getCurrentProfileGuid()

        if (!repository.clearAll()) {
            return AchievementStatusEntry(
                AchievementRequestStatus.NOT_FOUND,
                createAchievement(pattern)
            )
        }

        // Retrieve the achievement from the local repository
        val achievements = repository.findAllByKeys(profileId, listOf(pattern))
        if (achievements.isEmpty()) {
            return AchievementStatusEntry(
                AchievementRequestStatus.NOT_FOUND,
                createAchievement(pattern)
            )
        }

        // Mark locked achievements as pending
        val updatedAchievements = achievements
            .filter { EntryStatus.isLocked(it.status) }
            .map { it.copy(updatedAt = WallClock.now(), status = EntryState.UNLOCK_PENDING) }

        val result = if (updatedAchievements.isEmpty()) {
            // Return the first achievement if no updates are necessary
            val achievement = achievements.first()
            SingleAchievement(
                Achievement(
                    achievement.name,
                    EntryStatus.isUnlocked(achievement.status)
                )
            )
        } else {
            // Update the repository and return the first updated achievement
            repository.upsertAll(updatedAchievements)
            val updatedAchievement = updatedAchievements.first()
            SingleAchievement(
                Achievement(
                    updatedAchievement.name,
                    EntryStatus.isUnlocked(updatedAchievement.status)
                )
            )
        }

        // Check if profile has changed during operation
        if (userAgent.getCurrentProfileGuid() != userProfile) {
            return AchievementStatusEntry(
                AchievementRequestStatus.PROFILE_CHANGED,
                createAchievement(pattern)
            )
        }

        return result
    }

    /**
     * Triggers a full sync if no achievements are stored locally for the profile.
     */
    suspend fun syncAllIfEmpty(profileId: String) {
        // Check if data is available locally
        val localCount = repository.countByName(profileId)
        if (localCount > 0) {
            return
        }

        // Trigger a full sync if no local data is available
        PendingUnlockSync().syncAll(
            profileId,
            repository,
            graphQlProvider,
            graphQlProvider.client
        )
    }

    /**
     * Fetches a single achievement from the repository and uploads its unlock, if necessary.
     */
    private suspend fun fetchSingleAchievement(
        profileId: String,
        currentProfileId: String?,
        pattern: String
    ): SingleAchievementResult {
        val achievements = repository.findAllByKeys(profileId, listOf(pattern))
        val entry = achievements.firstOrNull()
            ?: return AchievementStatusEntry(
                AchievementRequestStatus.NOT_FOUND, createAchievement(
                    pattern
                )
            )

        // If the achievement is already unlocked, return its details immediately
        if (EntryStatus.isUnlockSynced(entry.status)) {
            return SingleAchievement(
                Achievement(
                    entry.name,
                    EntryStatus.isUnlocked(entry.status)
                )
            )
        }

        // Mark the achievement as pending unless it already is
        val processedEntry = if (!EntryStatus.isPending(entry.status)) {
            entry.copy(updatedAt = null, status = EntryState.UNLOCK_PENDING)
        } else {
            entry
        }

        // Save the processed entry back to the repository
        repository.insertEntry(processedEntry)

        // Upload the entry if a GraphQL repository is available
        val entries = listOf(processedEntry)
        val source = graphQlProvider as AchievementSource
        val graphQLRepository = source.repository
        val updateResults = if (graphQLRepository != null) {
            UnlockUploader(
                profileId,
                entries,
                graphQLRepository,
                source.client
            ).send()
        } else {
            // Fallback to local processing if no GraphQL repository is available
            entries.map {
                AchievementResult.DetailedResult(
                    AchievementRequestStatus.UNAVAILABLE,
                    it
                )
            }
        }

        // Apply the update results locally
        val result = applyEntries(updateResults, profileId, processedEntry)

        if (userAgent.getCurrentProfileGuid() != currentProfileId) {
            return AchievementStatusEntry(
                AchievementRequestStatus.PROFILE_CHANGED,
                createAchievement(pattern)
            )
        }

        return result
    }

    /**
     * Applies the results of an achievement update operation to the local repository.
     */
    suspend fun applyEntries(
        entries: List<AchievementResult>,
        profileId: String,
        updatedAchievement: AchievementEntry
    ): SingleAchievementResult {
        if (entries.isEmpty()) {
            return AchievementStatusEntry(AchievementRequestStatus.NOT_FOUND, createAchievement(updatedAchievement.name))
        }

        val result = entries.first()
        return when (result.status) {
            AchievementRequestStatus.SUCCESS -> {
                // If an achievement object is present, handle it
                result.achievement?.let { achievement ->
                    repository.insertEntry(achievement)
                    repository.dumpEntries(profileId)
                    SingleAchievement(
                        Achievement(
                            achievement.name,
                            EntryStatus.isUnlocked(achievement.status)
                        )
                    )
                } ?: AchievementStatusEntry(result.status, createAchievement(updatedAchievement.name))
            }
            AchievementRequestStatus.NOT_FOUND, AchievementRequestStatus.REJECTED -> {
                // Remove the local entry reported by the result
                result.achievement?.name?.let {
                    repository.deleteEntry(profileId, it)
                }
                AchievementStatusEntry(result.status, createAchievement(updatedAchievement.name))
            }
            else -> {
                // Mark the entry as failed for other statuses
                val processedEntry = updatedAchievement.copy(
                    updatedAt = WallClock.now(),
                    status = EntryState.UNLOCK_FAILED
                )
                repository.insertEntry(processedEntry)
                AchievementStatusEntry(result.status, createAchievement(updatedAchievement.name))
            }
        }
    }

    companion object {
        fun createAchievement(name: String): Achievement = Achievement(name, false)
    }
}
