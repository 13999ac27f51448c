/*
 * Forwards each achievement list to the wrapped collector only when it has at least one element;
 * empty lists are dropped.
 */
package app.profile

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(
    private val collector: FlowCollector<List<Achievement>>
) : FlowCollector<List<Achievement>> {
    override suspend fun emit(value: List<Achievement>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
