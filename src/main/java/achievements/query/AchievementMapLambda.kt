/*
 * Holds a source name and an entry list, then later passes them with a given AchievementDao2 to
 * AchievementDao.observeMergedKeys and returns its nullable result.
 */
package achievements.query

import achievements.data.AchievementDao
import achievements.data.AchievementDao2

internal class AchievementMapLambda(
    private val sourceName: String,
    private val entries: List<*>
) {

    suspend operator fun invoke(receiver: AchievementDao2): AchievementDao? {
        return AchievementDao.observeMergedKeys( receiver, sourceName, entries)
    }

}
