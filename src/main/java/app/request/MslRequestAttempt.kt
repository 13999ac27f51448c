package app.request

import app.msl.MslSession
import app.payload.MslPayload
import app.provider.ClientTransport
import app.provider.NullMessages
import java.io.IOException
import java.net.HttpURLConnection
import org.json.JSONObject

/** One attempt of the MSL agent: its payload posted to the endpoint, the answer read back as a payload. */
class MslRequestAttempt(private val session: MslSession) {
    fun send(payload: MslPayload, extras: List<*>): MslPayload = post(payload)

    /** Sends under the entity id a server's action named. */
    fun send(entityId: String?, payload: MslPayload, extras: List<*>): MslPayload =
        post(payload.apply { put(entityId, NullMessages.decode("")) })

    private fun post(payload: MslPayload): MslPayload {
        val connection = ClientTransport().endpointConfig.getUrl().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(payload.toString().toByteArray()) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException(code.toString())
            val body = connection.inputStream.use { String(it.readBytes()) }
            return MslPayload.parse(JSONObject(body))
        } finally {
            connection.disconnect()
        }
    }
}
