/*
 * Opens the encrypted achievement Room database once and caches it on the repository, doing all of
 * its work under the repository's write lock. If nothing is cached yet and the key store's stored
 * key is blank, the existing database file is deleted before a new one is built. The build uses
 * the key store's required key as the SQLCipher passphrase. Later calls return the cached
 * instance.
 */
package achievements.query

import achievements.data.AchievementRepository
import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.sync.withLock
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

internal class AchievementDatabaseOpener(
    private val store: AchievementRepository,
) {
    suspend fun open(): AchievementDatabase {
        // Holding the lock makes the check, delete and build one step, so concurrent callers share
        // a single instance.
        store.writeLock.withLock {
            // No stored key for a database that is not open yet: drop the old file
            if (store.database == null && StringUtils.isBlank(store.preferences.keyStore.storedKey())) {
                Log.e(logger, corruptDbMessage)
                store.context.deleteDatabase(databaseFileName)
            }

            return store.database ?: run {
                val built = Room.databaseBuilder(
                    store.context,
                    AchievementDatabase::class.java,
                    databaseFileName
                )
                    .openHelperFactory(
                        SupportFactory(SQLiteDatabase.getBytes(store.preferences.keyStore.requireKey()))
                    )
                    .build()
                // Caching before returning sends every later call down the cached branch.
                store.database = built
                built
            }
        }
    }

    /**
     * These strings are computed once, when the companion is first used.
     */
    private companion object {
        val logger = AchievementFlowLambda.decryptString("")
        val corruptDbMessage = AchievementFlowLambda.decryptString("")
        val databaseFileName = AchievementFlowLambda.decryptString("")
    }
}
