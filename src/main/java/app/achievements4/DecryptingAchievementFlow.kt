/*
 * Adapts a flow of stored achievement entry lists into a flow of achievement lists. Collecting it
 * wraps the downstream collector in DecryptingMappingCollector and collects the source with it, so
 * each upstream list is converted entry by entry through the mapper's toAchievement extension and
 * sent on as one list. The outer companion holds a character table that is built lazily and that
 * decryptString XORs against its input. The nested companion calls decryptString during its own
 * initialisation.
 */
package app.achievements4

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * This class extends Kotlin Flow and contains a function that maps
 * a Flow<List<AchievementEntry>> to Flow<List<Achievement>>.
 */
public class DecryptingAchievementFlow(
    val source: Flow<List<AchievementEntry>>,
    val mapper: AchievementsRepoImpl,
) : Flow<List<Achievement>> {
    /**
     * Nothing is mapped until this is called, and each collection gets a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        val mappingCollector = DecryptingMappingCollector(collector, mapper)
        source.collect(mappingCollector)
    }

    class DecryptingMappingCollector(
        val collector: FlowCollector<List<Achievement>>,
        val mapper: AchievementsRepoImpl,
    ) : FlowCollector<List<AchievementEntry>> {
        override suspend fun emit(value: List<AchievementEntry>) {
            val storableAchievements = value
            val achievementList: MutableList<Achievement> = mutableListOf()

            // Output order matches input order, and an empty input list still emits an empty list
            // downstream.
            for (achievement in storableAchievements) {
                val mapped = with(mapper) { achievement.toAchievement() }
                achievementList.add(mapped)
            }

            collector.emit(achievementList)
        }

        companion object {
            lateinit var errorMessage: String

            fun initStrings(again: Boolean) {
                if (again) initStrings(false)
                errorMessage = DecryptingAchievementFlow.decryptString("")
            }

            init {
                initStrings(false)
            }
        }
    }

    companion object {
        /**
         * Stays null until the first decryptString call fills it, and every later call reuses it.
         */
        var decryptKey: CharArray? = null

        // builds the key table once, then XORs each char of the input with it
        fun decryptString(
            key: String,
        ): String {
            if (decryptKey == null) {
                decryptKey = CharArray(0x7FFF) // 32,767
                var w = 0
                w = 3
                var t = 0
                // Each entry is w.rem(63) of a non-negative sum, so every table value lies in
                // 0..62.
                repeat(32767) {
                    t = w xor it
                    t += w + 83
                    w = t
                    w = w.rem(63)
                    decryptKey!![it] = w.toChar()
                }
            }
            val encryptedString = CharArray(key.length)
            val original = key.toCharArray()
            // The output array starts zeroed, so += stores the XOR itself. Applying the function
            // twice returns the input, and input longer than 32767 chars runs past the table and
            // throws.
            for (i in key.indices) {
                encryptedString[i] += (decryptKey!![i].code xor
                    original[i].code)
            }
            return String(encryptedString)
        }
    }
}
