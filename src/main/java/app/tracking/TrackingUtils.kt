/*
 * Adds a tracking id to a TrackingInfo's JSON. The field name is read once, at class init, from a
 * decoded string.
 */
package app.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

abstract class TrackingUtils {

    companion object {
        private var trackingField: String = ""

        init {
            initStrings(false)
        }

        private fun initStrings(reinitialize: Boolean) {
            if (reinitialize) {
                initStrings(false)
            }
            trackingField = ConfigSource.decodeString("")
        }

        @JvmStatic
        fun wrapWithTracking(trackingInfo: TrackingInfo, trackingId: String?): TrackingInfo {
            val fieldName = trackingField
            // The field name is captured now. The JSON is built again each time the returned
            // TrackingInfo is asked for it.
            return TrackingInfo { buildTrackingJson(trackingId, trackingInfo, fieldName) }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildTrackingJson(
            trackingId: String?,
            trackingInfo: TrackingInfo,
            fieldName: String
        ): JSONObject? {
            // A null trackingId returns the wrapped object's JSON unchanged. Otherwise the id is
            // put under fieldName, replacing any value already held under that name.
            return if (trackingId != null) {
                val json = trackingInfo.toJSONObject().put(fieldName, trackingId)
                json ?: trackingInfo.toJSONObject()
            } else {
                trackingInfo.toJSONObject()
            }
        }
    }
}
