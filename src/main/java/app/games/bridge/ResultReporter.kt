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
  private val callback: Callback<String>,
) {
  suspend fun report() {
    val service = session.service as GameService
    val raw =
      AuthCodeRequest(
        service.client,
        (service.configSource as ConfigStore?)?.toConfigSettings(),
      ).fetchAuthCode(service.userAgent)
    val result = with(session) { raw.logFailure() }
    withContext(Dispatchers.Main) { callback.onResult(result) }
  }
}
