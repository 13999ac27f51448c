package app.achievements4

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * This class extends Kotlin Flow and contains a function that maps
 * a Flow<List<AchievementEntry>> to Flow<List<Achievement>>.
 */
public class AchievementMappingFlow(
    val source: Flow<List<AchievementEntry>>,
    val mapper: AchievementsRepoImpl,
) : Flow<List<Achievement>> {
    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        val mappingCollector = MappingCollector(collector, mapper)
        source.collect(mappingCollector)
    }

    /**
     * This is a FlowCollector that maps [AchievementEntry] to [Achievement]
     * and emits [Achievement] downstream to a collector.
     */
    class MappingCollector(
        val collector: FlowCollector<List<Achievement>>,
        val mapper: AchievementsRepoImpl,
    ) : FlowCollector<List<AchievementEntry>> {
        /**
         * This method maps [AchievementEntry] to [Achievement]
         * and emits that downstream to a collector.
         */
        override suspend fun emit(value: List<AchievementEntry>) {
            val achievements = value.map { with(mapper) { it.toAchievement() } }
            collector.emit(achievements)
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
}
