package app.profile

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
