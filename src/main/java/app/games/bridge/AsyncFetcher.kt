package app.games.bridge

import app.session.AccessSession
import app.session.GameService
import com.netflix.games.Callback
import com.netflix.games.player.access.PlayerAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsyncFetcher internal constructor(
  private val context: AccessSession,
  private val callback: Callback<PlayerAccessInfo>,
) {

  /** Fetches the result from the service and hands it to the callback on the main thread. */
  suspend fun fetch() {
    val result = (context.service as GameService).fetchResult(false)
    withContext(Dispatchers.Main) { callback.onResult(result) }
  }
}
