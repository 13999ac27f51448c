package app.msl

import app.payload.MslPayload
import app.provider.NullMessages
import app.provider.ServerAuthenticationData
import app.provider.SessionAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PrefsStore
import java.util.Base64

/**
 * The MSL agent's session: the device's entity authentication, the user side, and the store of the keys the
 * server has issued. It builds the payloads the agent sends.
 */
class MslSession(val entity: ServerAuthenticationData, val sessionAgent: SessionAgent) {
    val store = Store()

    /** A payload naming this device, with the request's data (Base64) when there is any. */
    fun buildPayload(requestData: ByteArray?): MslPayload? = MslPayload().apply {
        put(entity.identity, NullMessages.decode(""))
        if (requestData != null) {
            put(Base64.getEncoder().encodeToString(requestData), NullMessages.decode(""))
        }
    }

    fun onAttempt(index: Int) {
        Log.debug(NullMessages.decode(""), NullMessages.decode("") + index)
    }

    fun onAttemptsExhausted(attempts: Int, error: Throwable) {
        sessionAgent.errorMapper.report(StatusCode.MSL_RETRIES_EXCEEDED, error)
        Log.error(NullMessages.decode(""), error, NullMessages.decode("") + attempts)
    }

    /** The keys the server issued: the master tokens, and the user entries by profile. */
    inner class Store {
        val tokens: MutableList<String> = ArrayList()
        val entries: MutableMap<String, String> = HashMap()

        fun find(key: String): String? = entries[key]

        fun save() {
            PrefsStore.putStringPref(sessionAgent.context, NullMessages.decode(""), entries.keys.joinToString(","))
        }

        fun clear() {
            tokens.clear()
            entries.clear()
            save()
        }
    }
}
