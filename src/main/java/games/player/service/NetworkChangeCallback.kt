package games.player.service

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.launch

/** [ConnectivityManager.NetworkCallback] that starts a profile sync whenever a network becomes available. */
class NetworkChangeCallback(
  private val syncManager: PlayerProfileService
) : ConnectivityManager.NetworkCallback() {

  override fun onAvailable(network: Network) {
    val manager = syncManager.languageStore
    manager.launch { ProfileSyncManager.syncOnStart(manager) }
  }

}
