package tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class TrackingEvent(
    val statusCode: Int,
    val key: String,
    val value: String,
    val count: Int,
    val level: Int,
    val durationMs: Int?,
    val message: String?
) : TrackingInfo {
    val json = JSONObject()

    init {
        json.put(StringDecoder.decode(""), statusCode)
        json.put(StringDecoder.decode(""), key)
        json.put(StringDecoder.decode(""), value)
        json.put(StringDecoder.decode(""), count)
        json.put(StringDecoder.decode(""), level)
        message?.let { json.put(StringDecoder.decode(""), it) }
        durationMs?.let { json.put(StringDecoder.decode(""), it) }
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

}
