/*
 * Wraps an optional ConfigSettings session to supply the account and session identifiers that
 * save-slot analytics events carry, and posts the received-status read and write events. The
 * companion lazily builds a key table for decoding string constants. ZenvaDexEvents calls the same
 * decoder, so both classes share that table. A null session makes accountId and sessionId null
 * instead of failing.
 */
package cloud.telvonor

import app.auth.ConfigAgent
import app.auth.ConfigSettings
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexRequestStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import zenvadex.ZenvaDexGlobals

class ZenvaDexSession(session: ConfigSettings?) : EventLogger, SessionProvider {

    /**
     * Stored as the ConfigAgent supertype. accountId casts it back to ConfigSettings, which holds
     * because the constructor only accepts that type.
     */
    private val session: ConfigAgent? = session

    val accountId: String?
        get() = if (session != null) (session as ConfigSettings).accountId() else null

    override fun sessionId(): String? = session?.getSessionId()

    fun logRead(
        readRequestType: ZenvaDexReadType,
        slotId: String?,
        slotName: String?,
        slotUpdateTime: String,
        payload: String?
    ) {
        // Both size figures are passed as Double: the character count of the string payload, and
        // the byte count from getZenvaDexPayloadBytes. With a null payload the character count is
        // null.
        Logger.INSTANCE.logEvent(ZenvaDexReadRequest(slotName, payload?.length?.toDouble(), slotUpdateTime,
            ZenvaDexGlobals.getZenvaDexPayloadBytes(payload)?.size?.toDouble(), ZenvaDexRequestStatus.received,
                readRequestType, slotId, accountId))
    }

    fun logWrite(
        writeRequestType: ZenvaDexWriteType,
        slotId: String?,
        slotName: String?,
        slotUpdateTime: String,
        payload: String?
    ) {
        Logger.INSTANCE.logEvent(ZenvaDexWriteRequest(slotName, payload?.length?.toDouble(), slotUpdateTime,
            ZenvaDexGlobals.getZenvaDexPayloadBytes(payload)?.size?.toDouble(), ZenvaDexRequestStatus.received,
                writeRequestType, slotId, accountId))
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes an encoded string constant by XOR with a generated key table.
        @JvmStatic
        fun decodeString(s: String): String {
            // Built on the first call and reused by every later call, including calls made from
            // ZenvaDexEvents.
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // All terms are non-negative and the sum is taken modulo 63, so every entry
                    // lies in 0..62. Each entry depends on the previous value as well as the
                    // index.
                    value = (value + (value xor index) + 117) % 63
                    table[index] = value.toChar()
                }
            }
            val key = decodeTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Input length must not exceed the 32767-entry table. Key entries are below 63, so
            // only the low six bits of each char change, and applying the function twice returns
            // the original string.
            for (index in 0 until s.length) {
                result[index] = (chars[index].code xor key[index].code).toChar()
            }
            return String(result)
        }
    }
}
