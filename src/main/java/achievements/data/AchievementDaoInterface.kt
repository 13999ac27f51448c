package achievements.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

// The achievement database's DAO; AchievementDao_Impl runs each method through the function of the same
// name in AchievementDao.kt, which holds its query.
interface AchievementDao {
    suspend fun findLatestByKey(gameId: String, status: Int = 4): List<AchievementEntry>
    suspend fun getCountByKey(gameId: String, status: Int = 3): Int
    fun observeByKey(gameId: String, status: Int = 4): Flow<List<AchievementEntry>>
    fun observeByKeysIn(gameId: String, ids: List<Int>): Flow<List<AchievementEntry>>
    fun observeMergedKeys(gameId: String, foundIds: List<Int>, missingIds: List<Int>, blockedIds: List<Int>): Flow<List<AchievementEntry>>
    suspend fun findEntryByKey(gameId: String, status: Int = 5): List<AchievementEntry>
    suspend fun updateAchievements(gameId: String, achievements: List<AchievementEntry>, status: Int = 5)
    suspend fun updateStatuses(gameId: String, achievements: List<AchievementEntry>, status: Int = 3)
    suspend fun upsertEntries(vararg entries: AchievementEntry)
}
