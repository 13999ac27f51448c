/*
 * Fetches an auth code for the current player, runs it through the session's logFailure, and hands
 * the result to the callback on the main thread.
 */
package app.games.bridge

import app.session.AccessSession
import app.session.AuthCodeRequest
import app.session.GameService
import app.tracking.ConfigSource
import com.netflix.games.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultReporter(
  private val session: AccessSession,
  private val callback: Callback<String>,
) {
  suspend fun report() {
    val service = session.service as GameService
    // A missing current access state yields an empty player id.
    val raw =
      AuthCodeRequest(
        ConfigSource(),
        service.accessState.current?.playerId.orEmpty(),
      ).fetchAuthCode(service.userAgent)
    val result = with(session) { raw.logFailure() }
    withContext(Dispatchers.Main) { callback.onResult(result) }
  }
}
