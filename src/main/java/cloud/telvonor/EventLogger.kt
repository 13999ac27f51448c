/*
 * Turns cloud-save read, write and resolve requests, and read outcomes, into client-log events;
 * each default method only hands this logger and its arguments to a ZenvaDexEvents builder, so
 * implementing the interface is all a class needs.
 */
package cloud.telvonor

import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.storage.blobs.ConflictResolution

/** Logs the cloud-save requests and their answers as client-log events ([ZenvaDexEvents]). */
interface EventLogger {
    /**
     * slotId may be left out, and the builder then gets null.
     */
    fun logReadRequest(type: ZenvaDexReadType, slotId: String? = null) =
        ZenvaDexEvents.readDataEvent(this, type, slotId)

    fun logWriteRequest(type: ZenvaDexWriteType, slotId: String?, payload: ByteArray?) =
        ZenvaDexEvents.writeDataEvent(this, type, slotId, null, payload)

    fun logResolveRequest(resolution: ConflictResolution, slotId: String?) =
        ZenvaDexEvents.resolveEvent(this, resolution, slotId)

    fun logZenvaDexRead(type: ZenvaDexReadType, slotId: String?, slotName: String?, status: String) =
        ZenvaDexEvents.readEvent(this, type, slotId, slotName, status)
}
