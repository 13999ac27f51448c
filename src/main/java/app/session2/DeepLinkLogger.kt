/*
 * Logs deep-link intents and records them as context in the shared Logger. handleDeepLink turns a
 * URL into a view intent and passes it to logDeepLink. logDeepLink first logs the intent's action,
 * decoded data, categories and extras. It then looks for an entity id: first in a pair of extras,
 * and otherwise in a query parameter of the data URI. The data URI and that id are joined into one
 * string, which is added as a DeepLinkInput. When a pair of extras was found, its value is also
 * added as shared context. All tags and keys are lateinit strings that the companion sets when it
 * loads.
 */
package app.session2

import android.content.Intent
import android.net.Uri
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.games.deeplinks.DeepLinksApi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

abstract class DeepLinkLogger {

    // The game's deep links: each URL is logged as the data of a view intent.
    companion object : DeepLinksApi {
        /**
         * The handled flag is not read, so every URL takes the same path.
         */
        override fun handleDeepLink(url: String, handled: Boolean) {
            logDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        lateinit var foundMessage: String

        lateinit var sendMessage: String

        lateinit var queryParamName: String

        lateinit var separator: String

        lateinit var warnMessage: String

        lateinit var actionValue: String

        lateinit var emptyValue: String

        lateinit var errorMessage: String

        lateinit var skipMessage: String

        lateinit var uriPrefix: String

        lateinit var nullIntentMessage: String

        lateinit var charsetName: String

        lateinit var errorTag: String

        lateinit var dataKey: String

        lateinit var logTag: String

        lateinit var extrasTag: String

        init {
            initStrings(initializing = false)
        }

        private fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            // Decode string constants
            logTag = ActionReceiver.decodeString("")
            charsetName = ActionReceiver.decodeString("")
            dataKey = ActionReceiver.decodeString("")
            errorTag = ActionReceiver.decodeString("")
            uriPrefix = ActionReceiver.decodeString("")
            warnMessage = ActionReceiver.decodeString("")
            errorMessage = ActionReceiver.decodeString("")
            separator = ActionReceiver.decodeString("")
            emptyValue = ActionReceiver.decodeString("")
            sendMessage = ActionReceiver.decodeString("")
            skipMessage = ActionReceiver.decodeString("")
            actionValue = ActionReceiver.decodeString("")
            queryParamName = ActionReceiver.decodeString("")
            nullIntentMessage = ActionReceiver.decodeString("")
            foundMessage = ActionReceiver.decodeString("")
            extrasTag = ActionReceiver.decodeString("")
        }

        @JvmStatic
        fun logDeepLink(intent: Intent?) {
            // A null intent returns at once, and nothing is logged.
            if (intent == null) {
                return
            }
            Log.i(logTag, extrasTag)

            var data: String
            // The data is decoded with the charset named by charsetName. If that charset is
            // unknown or the data has a malformed escape, the raw data string prefixed by
            // uriPrefix is used instead. A null data string gives emptyValue.
            data = try {
                if (intent.dataString != null) URLDecoder.decode(
                    intent.dataString,
                    charsetName
                ) else emptyValue
            } catch (e: UnsupportedEncodingException) {
                uriPrefix + intent.dataString
            } catch (e: IllegalArgumentException) {
                uriPrefix + intent.dataString
            }
            // Null categories or null extras become emptyValue instead of their toString text.
            val intentCategories =
                if (intent.categories != null) intent.categories.toString() else emptyValue
            val dataToLog = intent.extras
            val dataToLogStr =
                if (dataToLog != null) dataToLog.toString() else emptyValue
            Log.i(
                logTag,
                """${intent.action}${intent.dataString}$data$intentCategories$dataToLogStr
        """.trimIndent()
            )

            // Log deep link action
            val action = intent.getStringExtra(queryParamName)
            val actionData = intent.getStringExtra(dataKey)

            // Pair the action with its data when the action matches
            var entityIdHolder: LabeledPair? = null
            // A pair is made only when the data extra is not blank and the action extra equals
            // actionValue, ignoring case. A null action never matches.
            if (!StringUtils.isBlank(actionData)) {
                if (actionValue.equals(action, ignoreCase = true)) {
                    entityIdHolder = LabeledPair(action, actionData)
                    Log.i(logTag, foundMessage, entityIdHolder)
                } else {
                    Log.i(logTag, warnMessage, action)
                }
            } else {
                Log.i(logTag, skipMessage)
            }
            val dataUri = intent.data
            // The output starts as the full data URI, or as an empty builder when the intent has
            // no data.
            val sb = if (dataUri != null) {
                StringBuilder(dataUri.toString())
            } else {
                StringBuilder()
            }
            // A pair of extras with a non-blank label and value takes priority. The URI's query
            // parameters are used only when no such pair exists.
            if (entityIdHolder != null && !StringUtils.isBlank(
                    entityIdHolder.label
                ) && !StringUtils.isBlank(
                    entityIdHolder.value
                )
            ) {
                // Found entity Id earlier
                val actionEntityId = entityIdHolder.value
                if (!StringUtils.isBlank(actionEntityId)) {
                    if (dataUri != null) {
                        sb.append(if (StringUtils.isBlank(dataUri.query)) "" else "")
                    }
                    // The id is appended after separator. For example, a URI U and the id 42 give
                    // U, then separator, then 42.
                    sb.append(separator).append(actionEntityId)
                }
            } else {
                // Otherwise take the entity id from the query parameters
                var entityIds: List<String>? = null
                try {
                    if (dataUri != null) {
                        // Uri.getQueryParameters throws on URIs that are not hierarchical. The
                        // catch logs that error and leaves entityIds null, so no id is appended.
                        entityIds = dataUri.getQueryParameters(queryParamName)
                    }
                } catch (e: Throwable) {
                    Log.e(errorTag, errorMessage, e)
                }
                // Only the first value of a repeated query parameter is used. A blank first value
                // adds nothing.
                if (entityIds != null && entityIds.size > 0) {
                    // Take first one
                    val actionEntityId = entityIds[0]
                    if (!StringUtils.isBlank(actionEntityId)) {
                        if (dataUri != null) {
                            sb.append(if (StringUtils.isBlank(dataUri.query)) "" else "")
                        }
                        sb.append(separator).append(actionEntityId)
                    }
                }
            }
            val appLog = sb.toString()
            // Nothing is logged or recorded when the built string is blank, for example when the
            // intent has no data URI and no id was found.
            if (!StringUtils.isBlank(appLog)) {
                Log.i(errorTag, sendMessage, appLog)
                Logger.INSTANCE.addContext(DeepLinkInput(false, appLog, 1.0))
            }
            // Runs whenever a pair was made. It does not depend on whether the DeepLinkInput above
            // was added.
            if (entityIdHolder != null) {
                Logger.INSTANCE.addContext(DeepLinkSharedContext(entityIdHolder.value))
            }
        }
    }
}
