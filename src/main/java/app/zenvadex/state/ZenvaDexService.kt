package app.zenvadex.state

import app.alrenex.ReadSaveTask
import app.blobstore.GetIdsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import zenvadex.ZenvaDexClient

/** Lists a profile's slot ids: the server's merged with the slots kept only on the device ([ReadSaveTask]). */
class ZenvaDexService {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getSlotIds(profileGuid: String, requestId: String, client: ZenvaDexClient, callback: GetIdsCallback) {
        scope.launch { ReadSaveTask(profileGuid, client, this@ZenvaDexService, requestId, callback).run() }
    }
}
