/*
 * Turns achievement activity into client-log events sent through Logger.logEvent: failed requests,
 * successful unlocks and a summary of the stored entries. Each call builds its event and logs it
 * at once.
 */
package app.achievements.client

import achievements.data.EntryStatus
import achievements.data.AchievementStatus2 as EntryState
import app.achievements3.AchievementRequestStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.db.AchievementEntry

class AchievementStore : AchievementClient {
    override fun report(status: AchievementRequestStatus, actionType: AchievementActionType, message: String?, cause: Throwable?) {
        // Only the two network outcomes mark the event offline; UNAVAILABLE or GENERIC_ERROR log
        // with offline false.
        val offline = status == AchievementRequestStatus.NETWORK_ERROR || status == AchievementRequestStatus.OFFLINE
        // The text joins the message and the cause's message, treating null as empty: a message
        // "timeout" with no cause logs "timeout".
        Logger.logEvent(
            AchievementEventEnd(offline, status.code.toLong(), (message ?: "") + (cause?.message ?: ""), null, actionType, null,
                null, null)
        )
    }

    override fun logEvent(sequence: Long, key: String, names: List<String>, metadata: AchievementMetadata?) {
        // Always logged as an unlock with offline false, whatever key the caller passes.
        Logger.logEvent(
            AchievementEventEnd(false, sequence, key, names.toTypedArray(), AchievementActionType.achievementUnlock, metadata,
                null, null)
        )
    }

    override fun storeEntries(entries: List<AchievementEntry>) {
        if (entries.isEmpty()) return
        val records = entries.map {
            // The last flag is true for UNLOCK_PENDING, UNLOCK_FAILED and REPORTED (unlocked
            // locally but not yet UNLOCKED or READ); null times log as 0.
            AchievementDbRecord(it.readAt != null, it.lastUpdated, it.profileGuid, it.updatedAt ?: 0L,
                !EntryStatus.isUnlocked(it.status), it.unlockedAt ?: 0L, it.status == EntryState.READ, it.name,
                EntryStatus.isUnlocked(it.status) && !EntryStatus.isUnlockSynced(it.status))
        }
        Logger.logEvent(SummarizeAchievementsCache(records.toTypedArray(), null))
    }
}
