package stats.progression

/** A batch of stats on its way to the server: its results, one per stat, in order. */
interface NullMessages {
    fun submit(): List<*>
}
