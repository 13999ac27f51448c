package app.profile

/** The achievements already announced in the game-play session [cacheKey], so the popup names each once. */
class ProfileCache(private val cacheKey: String?) {
    private val shown: MutableSet<String>
        get() = synchronized(bySession) { bySession.getOrPut(cacheKey) { mutableSetOf() } }

    /** The ids of [ids] not announced yet in this session. */
    fun unseen(ids: List<String>): List<String> = shown.let { set -> synchronized(set) { ids.filter { it !in set } } }

    fun markShown(ids: List<String>) {
        shown.let { set -> synchronized(set) { set.addAll(ids) } }
    }

    companion object {
        private val bySession = HashMap<String?, MutableSet<String>>()
    }
}
