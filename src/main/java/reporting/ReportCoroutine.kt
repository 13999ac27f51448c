package reporting

import analytics.AnalyticsReporter
import app.graphql.types.MultiArgumentInput
import app.graphql2.SubmitMutation2
import com.apollographql.apollo3.api.Optional
import kotlin.coroutines.Continuation

/**
 * The analytics reporter's work in the background (a decompiled suspend lambda; [AnalyticsReporter.runInBackground]
 * runs [run] on the IO dispatcher): it works out whether this run is the app's first, a newer version or the same,
 * sends that state, and puts the test allocations that come back (the only operation whose answer is a list of
 * test cells) into the client-log context. The tree names none of the input's other three values: they go as null.
 */
class ReportCoroutine(private val reporter: AnalyticsReporter, private val completion: Continuation<Any?>?) {
    suspend fun run(): Any? {
        val state = AnalyticsReporter.computeSyncState(reporter)
        val input = MultiArgumentInput(
            Optional.Present(state.rawValue), Optional.Present(null), Optional.Present(null), Optional.Present(null)
        )
        val items = reporter.repository.execute(SubmitMutation2(input)).data?.items ?: return null
        reporter.loggerContextUpdater(items)
        return items
    }
}
