package errormapping

import android.content.Context
import com.netflix.mediaclient.StatusCode

object ErrorMapper {
    /** DRM failures of the device itself are fixed by restarting the device rather than the game. */
    fun isDeviceRestartRecommended(context: Context?, statusCode: StatusCode): Boolean =
        statusCode == StatusCode.DRM_FAILURE ||
            statusCode == StatusCode.DRM_ILLEGAL_STATE ||
            statusCode == StatusCode.WIDEVINE_PLUGIN_BAD_STATE
}
