/*
 * Builds a TrackingInfo whose JSON holds up to three string fields taken from a JSON payload. The
 * constructor first copies one root value into all three fields. If a nested JSON string is
 * present, it switches its source to that inner object and copies each field found there over the
 * earlier values. Parse failures are logged at debug level and keep whatever was copied so far.
 * Key names and log texts are constants decoded with the companion's own key table.
 */
package tracking.json

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class TrackingPayload : TrackingInfo {
    /**
     * Never reassigned. toJSONObject returns this same instance, so changes a caller makes to it
     * show up in later toString output.
     */
    private val json: JSONObject = JSONObject()

    constructor(payload: String?) {
        if (payload != null) {
            try {
                var source = JSONObject(payload)
                // Runs before the inner lookup, so the root value acts as a default for all three
                // fields, which the later copyField calls overwrite where the source has the key.
                if (source.has(rootKey)) {
                    val value = source.optString(rootKey)
                    json.putOpt(fieldKeyB, value)
                    json.putOpt(fieldKeyA, value)
                    json.putOpt(fieldKeyC, value)
                }
                if (source.has(innerKey)) {
                    val innerJson = source.optString(innerKey)
                    try {
                        // If the inner string is not valid JSON, source stays the outer object and
                        // the copies below read from it.
                        source = JSONObject(innerJson)
                    } catch (e: Exception) {
                        Log.d(logTag, innerParseErrorMessage)
                    }
                }
                // putOpt replaces existing keys, so a field present in the source wins over the
                // root value written earlier.
                copyField(source, fieldKeyB, json)
                copyField(source, fieldKeyA, json)
                copyField(source, fieldKeyC, json)
            } catch (e: Exception) {
                // An outer payload that fails to parse lands here before anything is copied,
                // leaving json empty.
                Log.d(logTag, parseErrorMessage)
            }
        }
    }

    /**
     * Stores the value through optString, so numbers or nested objects are kept as their text
     * form. A missing key leaves the target unchanged.
     */
    fun copyField(sourceJsonObject: JSONObject, key: String, targetJsonObject: JSONObject) {
        try {
            if (sourceJsonObject.has(key)) {
                targetJsonObject.putOpt(key, sourceJsonObject.optString(key))
            }
        } catch (e: Exception) {
            Log.d(logTag, copyErrorMessage + key)
        }
    }

    public override fun toJSONObject(): JSONObject = json
    public override fun toString(): String {
        return json.toString()
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * decodeTable is declared above these values, so its null initializer runs first and the
         * table built here survives. Moving it below them would discard the built table and force
         * a rebuild.
         */
        private val rootKey = decodeString("")
        private val logTag = decodeString("")
        private val innerParseErrorMessage = decodeString("")
        private val copyErrorMessage = decodeString("")
        private val fieldKeyA = decodeString("")
        private val parseErrorMessage = decodeString("")
        private val fieldKeyB = decodeString("")
        private val fieldKeyC = decodeString("")
        private val innerKey = decodeString("")

        // Decodes an encoded string constant by XOR with a generated key table.
        @JvmStatic
        fun decodeString(s: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // Uses 115 where ZenvaDexSession uses 117, so the two tables differ and a
                    // constant encoded for one class does not decode with the other class's
                    // decoder.
                    value = (value + (value xor index) + 115) % 63
                    table[index] = value.toChar()
                }
            }
            val key = decodeTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                result[index] = (chars[index].code xor key[index].code).toChar()
            }
            return String(result)
        }
    }
}
