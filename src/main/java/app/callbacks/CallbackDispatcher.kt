package app.callbacks

import com.netflix.games.progression.stats.db.Stat

/** Takes the stats that the repository has loaded. */
fun interface CallbackDispatcher : CallbackRegistry {
    fun deliver(stats: List<Stat>)
}
