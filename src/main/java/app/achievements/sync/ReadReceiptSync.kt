package app.achievements.sync

import achievements.data.AchievementRepository
import android.content.Context
import app.achievements.client.AchievementStore
import app.achievements.upload.AchievementSource
import app.achievements.upload.ReadReceiptUploader
import app.achievements3.AchievementRequestStatus
import com.netflix.mediaclient.service.user.UserAgent

// The read receipts of the current profile: the named achievements the player has now been shown, told to the
// server; the entries it accepted are stored as it answered.
class ReadReceiptSync(
    val context: Context,
    val userAgent: UserAgent?,
    val repository: AchievementRepository,
    val syncState: AchievementSource,
    val store: AchievementStore,
) {
    suspend fun sync(names: List<String>) {
        val profileGuid = userAgent?.currentProfileGuid ?: return
        val graphQLRepository = syncState.repository ?: return
        val entries = repository.findAllByKeys(profileGuid, names)
        if (entries.isEmpty()) return
        val results = ReadReceiptUploader(profileGuid, entries, graphQLRepository, syncState.client).send()
        repository.upsertAll(results.filter { it.status == AchievementRequestStatus.SUCCESS }.mapNotNull { it.achievement })
    }
}
