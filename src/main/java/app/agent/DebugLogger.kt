/*
 * Sends debug events through the Logger, each built as a JSONObject whose field labels are decoded
 * when the companion loads. logStatus combines build, package and version details with the status
 * code and with any session id, device-id blob or tag set beforehand. logMessage sends a single
 * message field. Both flush right after logging.
 */
package app.agent

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.AppVersionUtil
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.agent.init.GraphQlPrefetcher
import org.json.JSONObject

abstract class DebugLogger {
    companion object {
        /**
         * sessionId, deviceIdBlob and optionalTag are shared statics read at each logStatus call,
         * so a value set later only affects later events. A null value leaves its key out of the
         * JSON.
         */
        private var sessionId: String? = null
        var deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
        var optionalTag: String? = null

        private var eventName: String = ""
        private var appIdentifier: String = ""
        private var eventKey: String = ""
        private var appKey: String = ""
        private var statusCodeKey: String = ""
        private var optionalTagKey: String = ""
        private var blobKey: String = ""
        private var sdkIntKey: String = ""
        private var networkKey: String = ""
        private var packageKey: String = ""
        private var fingerprintKey: String = ""
        private var sessionKey: String = ""
        private var messageKey: String = ""
        private var logMessageEvent: String = ""
        private var deviceKey: String = ""

        fun logStatus(context: Context, status: Status) {
            // Any exception while building or sending is swallowed, so a failed debug event is
            // lost without reaching the caller.
            try {
                val json = JSONObject()
                json.put(eventKey, eventName)

                // The blob is stored as a Gson-serialised JSON string rather than as a nested
                // object.
                deviceIdBlob?.let { json.put(blobKey, JsonUtils.gson.toJson(it)) }
                json.put(appKey, appIdentifier)
                sessionId?.let { json.put(sessionKey, it) }

                json.put(packageKey, context.packageName)
                json.put(fingerprintKey, Build.FINGERPRINT)
                json.put(sdkIntKey, Build.VERSION.SDK_INT)
                // The version name and version code go under networkKey and deviceKey as those
                // labels stand.
                json.put(networkKey, AppVersionUtil.getVersionName(context))
                json.put(deviceKey, AppVersionUtil.getVersionCode(context))
                json.put(statusCodeKey, status.getStatusCode().value)

                optionalTag?.let { json.put(optionalTagKey, it) }

                Logger.logEvent(DebugEvent(json))
                Logger.flush()
            } catch (ignore: Exception) {
            }
        }

        fun logMessage(message: String) {
            try {
                val json = JSONObject()
                json.put(eventKey, logMessageEvent)
                json.put(messageKey, message)

                Logger.logEvent(DebugEvent(json))
                Logger.flush()
            } catch (ignore: Exception) {
            }
        }

        fun setSessionId(id: String?) {
            sessionId = id
        }

        /**
         * Assigns every label from a decode call; with override true, it first runs the false pass
         * and then assigns the same labels again.
         */
        fun initStrings(override: Boolean) {
            if (override) initStrings(false)

            eventName = GraphQlPrefetcher.decode("")
            appIdentifier = GraphQlPrefetcher.decode("")
            eventKey = GraphQlPrefetcher.decode("")
            appKey = GraphQlPrefetcher.decode("")
            statusCodeKey = GraphQlPrefetcher.decode("")
            optionalTagKey = GraphQlPrefetcher.decode("")
            blobKey = GraphQlPrefetcher.decode("")
            sdkIntKey = GraphQlPrefetcher.decode("")
            networkKey = GraphQlPrefetcher.decode("")
            packageKey = GraphQlPrefetcher.decode("")
            fingerprintKey = GraphQlPrefetcher.decode("")
            sessionKey = GraphQlPrefetcher.decode("")
            messageKey = GraphQlPrefetcher.decode("")
            logMessageEvent = GraphQlPrefetcher.decode("")
            deviceKey = GraphQlPrefetcher.decode("")
        }

        /**
         * This block is placed after all property declarations because Kotlin runs companion
         * initialisers in order. Placed earlier, the default assignments would reset the decoded
         * labels.
         */
        init {
            initStrings(false)
        }
    }
}
