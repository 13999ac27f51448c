/*
 * Declares the reads, flows and writes over stored achievement entries, each keyed by a profile
 * guid; most of them narrow by a status code that is an AchievementStatus2 code.
 */
package achievements.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

// The achievement database's DAO; AchievementDao_Impl runs each method through the function of the same
// name in AchievementDao.kt, which holds its query.
interface AchievementDao {
    /**
     * The default codes read as AchievementStatus2: 4 is READ, 3 is REPORTED and 5 is UNLOCKED.
     * Implementations inherit these defaults, since Kotlin does not let an override restate them.
     */
    suspend fun findLatestByKey(profileGuid: String, status: Int = 4): List<AchievementEntry>
    suspend fun getCountByKey(profileGuid: String, status: Int = 3): Int
    fun observeByKey(profileGuid: String, status: Int = 4): Flow<List<AchievementEntry>>
    fun observeByKeysIn(profileGuid: String, ids: List<Int>): Flow<List<AchievementEntry>>
    fun observeMergedKeys(profileGuid: String, foundIds: List<Int>, missingIds: List<Int>, blockedIds: List<Int>): Flow<List<AchievementEntry>>
    suspend fun findEntryByKey(profileGuid: String, status: Int = 5): List<AchievementEntry>
    suspend fun updateAchievements(profileGuid: String, achievements: List<AchievementEntry>, status: Int = 5)
    suspend fun updateStatuses(profileGuid: String, achievements: List<AchievementEntry>, status: Int = 3)
    suspend fun upsertEntries(vararg entries: AchievementEntry)
}
