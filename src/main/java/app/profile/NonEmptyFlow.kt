/*
 * Wraps an achievement-list flow so that its collectors see only non-empty lists, via
 * NonEmptyCollector.
 */
package app.profile

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFlow(private val flow: Flow<List<Achievement>>) : Flow<List<Achievement>> {
    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        flow.collect(NonEmptyCollector(collector))
    }
}
