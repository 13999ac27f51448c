package app.games.bridge

import app.config.ConfigStore
import app.session.AccessSession
import app.session.AuthCodeRequest
import app.session.GameService
import com.netflix.games.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultReporter(
  private val session: AccessSession,
  private val callback: Callback,
) {
  suspend fun report() {
    val service = session.service as GameService
    val raw =
      AuthCodeRequest(
        service.client,
        (service.configSource as ConfigStore?)?.toConfigSettings(),
      ).fetchAuthCode(service.params)
    val result = session.logFailure(raw)
    withContext(Dispatchers.Main) { callback.onResult(result) }
  }
}
