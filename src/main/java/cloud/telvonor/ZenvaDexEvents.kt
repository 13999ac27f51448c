/*
 * Turns save-slot read, write and conflict-resolution notices into analytics events posted through
 * Logger.INSTANCE. Each function casts the given EventLogger to ZenvaDexSession, so passing any
 * other implementation throws ClassCastException. The string-payload variants delegate to the
 * session's logRead or logWrite, which record a received status. The byte-array variants build the
 * request here with status sent, and put the private requestKey where the session variants put the
 * slot update time.
 */
package cloud.telvonor

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexRequestStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.storage.blobs.ConflictResolution
import zenvadex.ZenvaDexGlobals

object ZenvaDexEvents {
    fun readEvent(
        logger: EventLogger,
        readRequestType: ZenvaDexReadType,
        slotId: String? = null,
        slotName: String? = null,
        slotUpdateTime: String,
        payload: String? = null
    ) = (logger as ZenvaDexSession).logRead(readRequestType, slotId, slotName, slotUpdateTime, payload)

    fun readDataEvent(
        logger: EventLogger,
        readRequestType: ZenvaDexReadType,
        slotId: String? = null,
        slotName: String? = null,
        payload: ByteArray? = null
    ) {
        (logger as ZenvaDexSession).run {
            // Inside run, requestKey resolves to this object's private field and accountId to the
            // session's property. A null payload makes both size arguments null rather than zero.
            Logger.INSTANCE.logEvent(ZenvaDexReadRequest(slotName,
                ZenvaDexGlobals.get64CharZenvaDexPayload(payload)?.length?.toDouble(), requestKey,
                payload?.size?.toDouble(), ZenvaDexRequestStatus.sent, readRequestType, slotId, accountId))
        }
    }


    fun writeEvent(
        logger: EventLogger,
        writeRequestType: ZenvaDexWriteType,
        slotId: String? = null,
        slotName: String?,
        slotUpdateTime: String,
        payload: String? = null
    ) = (logger as ZenvaDexSession).logWrite(writeRequestType, slotId, slotName, slotUpdateTime, payload)

    fun writeDataEvent(
        logger: EventLogger,
        writeRequestType: ZenvaDexWriteType,
        slotId: String? = null,
        slotName: String?,
        payload: ByteArray? = null
    ) {
        (logger as ZenvaDexSession).run {
            Logger.INSTANCE.logEvent(ZenvaDexWriteRequest(slotName,
                ZenvaDexGlobals.get64CharZenvaDexPayload(payload)?.length?.toDouble(), requestKey,
                payload?.size?.toDouble(), ZenvaDexRequestStatus.sent, writeRequestType, slotId, accountId))
        }
    }

    /**
     * Every resolution other than KEEP_REMOTE maps to resolveSlotLocal. Going through
     * writeDataEvent with no payload marks the event sent and leaves both sizes null.
     */
    fun resolveEvent(
        logger: EventLogger,
        resolution: ConflictResolution,
        slotId: String? = null,
        slotName: String? = null
    ) = writeDataEvent(logger as ZenvaDexSession, if (resolution == ConflictResolution.KEEP_REMOTE)
        ZenvaDexWriteType.resolveSlotRemote else ZenvaDexWriteType.resolveSlotLocal, slotId, slotName)

    /**
     * Maps resolutions the same way as resolveEvent, but goes through logWrite, so the event
     * carries the update time and a received status.
     */
    fun resolveSlotEvent(
        logger: EventLogger,
        resolution: ConflictResolution,
        slotId: String? = null,
        slotName: String? = null,
        slotUpdateTime: String,
        payload: String? = null
    ) = (logger as ZenvaDexSession).logWrite(if (resolution == ConflictResolution.KEEP_REMOTE)
        ZenvaDexWriteType.resolveSlotRemote else ZenvaDexWriteType.resolveSlotLocal, slotId, slotName,
        slotUpdateTime, payload)

    /**
     * Evaluated once, when the object is first initialized. It uses ZenvaDexSession's decoder,
     * which builds that class's shared key table if it does not exist yet.
     */
    private var requestKey = ZenvaDexSession.decodeString("")

}
