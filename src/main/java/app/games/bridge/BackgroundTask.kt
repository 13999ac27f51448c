package app.games.bridge

import app.session.AccessSession
import app.session.GameService

/** Runs the service's fetch with the flag set; the result is discarded. */
internal class BackgroundTask(
  context: AccessSession,
) {

  private val context = context

  suspend fun run() {
    (context.service as GameService).fetchResult(true)
  }
}
