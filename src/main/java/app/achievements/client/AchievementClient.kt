package app.achievements.client

import app.achievements3.AchievementRequestStatus
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.db.AchievementEntry

// Reports what the achievements part does to the client log: a request that failed, an unlock or read
// receipt that went through, and the entries dropped from the device.
interface AchievementClient {
    fun report(status: AchievementRequestStatus, actionType: AchievementActionType, message: String?, cause: Throwable?)

    fun logEvent(sequence: Long, key: String, names: List<String>, metadata: AchievementMetadata?)

    fun storeEntries(entries: List<AchievementEntry>)
}
