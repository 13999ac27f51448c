/*
 * Calls the service's refresh while holding its mutex, so concurrent runs queue.
 */
package app.games.bridge

import app.session.GameService
import kotlinx.coroutines.sync.withLock

internal class MutexLockedTask(private val service: GameService) {
  suspend fun run() {
    service.mutex.withLock { service.refresh() }
  }
}
