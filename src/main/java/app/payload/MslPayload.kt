/*
 * Keeps named values in the given map, insertion-ordered by default, and converts them to and from
 * org.json objects, turning nested payloads and PayloadList values into JSON objects and arrays
 * and back.
 */
package app.payload

import org.json.JSONArray
import org.json.JSONObject

/** An MSL message's payload as the MSL agent builds and reads it: named values, nested payloads and lists. */
class MslPayload @JvmOverloads constructor(val values: MutableMap<String, Any?> = LinkedHashMap()) {
    /**
     * Note the value-first argument order; a repeated key replaces the earlier value.
     */
    fun put(value: Any?, key: String) {
        values[key] = value
    }

    fun getObject(key: String): MslPayload = values[key] as MslPayload

    fun getInt(key: String): Int = number(key).toInt()

    fun getLong(key: String): Long = number(key).toLong()

    fun getString(key: String): String = values[key] as String

    fun optString(key: String, fallback: String?): String? = values[key] as? String ?: fallback

    /**
     * Numbers stored as strings are parsed: "42.9" becomes 42.9, so getInt gives 42 and getLong
     * gives 42.
     */
    private fun number(key: String): Number = values[key].let { if (it is String) it.toDouble() else it as Number }

    fun toJson(): JSONObject = JSONObject().also { json -> values.forEach { (k, v) -> json.put(k, toJsonValue(v)) } }

    override fun toString(): String = toJson().toString()

    companion object {
        internal fun toJsonValue(v: Any?): Any? = when (v) {
            is MslPayload -> v.toJson()
            is PayloadList -> v.toJson()
            // Null becomes JSONObject.NULL so the key is kept in the JSON rather than dropped.
            null -> JSONObject.NULL
            else -> v
        }

        internal fun fromJsonValue(v: Any?): Any? = when (v) {
            is JSONObject -> parse(v)
            is JSONArray -> PayloadList().also { list -> for (i in 0 until v.length()) list.items.add(fromJsonValue(v.get(i))) }
            // JSONObject.NULL maps back to null, making parse the inverse of toJson for these
            // types.
            JSONObject.NULL -> null
            else -> v
        }

        /** Reads a payload from its JSON form. */
        fun parse(json: JSONObject): MslPayload =
            MslPayload().also { p -> json.keys().forEach { k -> p.values[k] = fromJsonValue(json.get(k)) } }
    }
}
