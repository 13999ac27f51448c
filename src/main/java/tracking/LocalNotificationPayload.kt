package tracking

import org.json.JSONObject

/** The payload of a scheduled local notification: when it is due and its message. */
class LocalNotificationPayload(payload: String) {
    private val json = JSONObject(payload)

    val timestamp: Long
        get() = json.optLong(StringDecoder.decode(""))

    val message: String?
        get() = json.optString(StringDecoder.decode("")).ifEmpty { null }
}
