/*
 * Shuts down the service's handle when run from a coroutine.
 */
package app.games.bridge

import app.session.GameService

internal class ShutdownTaskA(private val service: GameService) {

  suspend fun run() {
    service.handle.shutdown()
  }
}
