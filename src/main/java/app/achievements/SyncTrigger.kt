/*
 * Suspends while the achievements service's store runs its sync, and any exception from that sync
 * reaches the caller.
 */
package app.achievements

import app.achievements3.AchievementsApiImpl

internal class SyncTrigger(
    private val service: AchievementsApiImpl
) {
    suspend fun sync() {
        // The store is read from the service at call time, not captured at construction.
        val store = service.store
        store.sync()
    }

    companion object {
        private lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            illegalStateMessage = XorStringDecoder.decode("")
        }
    }
}
