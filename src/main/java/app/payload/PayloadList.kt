package app.payload

import org.json.JSONArray

/** A list of payload values, sent as one JSON array. */
class PayloadList {
    @JvmField
    val items: MutableList<Any?> = ArrayList()

    fun toJson(): JSONArray = JSONArray().also { a -> items.forEach { a.put(MslPayload.toJsonValue(it)) } }

    override fun toString(): String = toJson().toString()
}
