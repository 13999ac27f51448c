/*
 * Data class whose init block copies its fields into a single JSONObject under keys produced by
 * StringDecoder. toJSONObject hands back that same object, and toString returns its JSON text.
 */
package tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class TrackingEvent(
    val status: Int,
    val tid: String,
    val section: String,
    val rankInSection: Int,
    val numItemsInSection: Int,
    val sectionLimit: Int?,
    val posterUrl: String?
) : TrackingInfo {
    /**
     * json is not a constructor property, so equals, hashCode and copy ignore it, and copy builds
     * a new object through init.
     */
    val json = JSONObject()

    init {
        json.put(StringDecoder.decode(""), status)
        json.put(StringDecoder.decode(""), tid)
        json.put(StringDecoder.decode(""), section)
        json.put(StringDecoder.decode(""), rankInSection)
        json.put(StringDecoder.decode(""), numItemsInSection)
        // These two fields are written only when non-null, so a null leaves its key absent instead
        // of storing a JSON null.
        posterUrl?.let { json.put(StringDecoder.decode(""), it) }
        sectionLimit?.let { json.put(StringDecoder.decode(""), it) }
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

}
