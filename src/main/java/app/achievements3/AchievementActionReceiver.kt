/*
 * Lets broadcast intents drive the achievements repository: one action triggers a refresh, and
 * another looks up one achievement by an id passed as a string extra, then logs its status and
 * value. The repository work runs on new IO-dispatcher coroutine scopes, so onReceive returns
 * before that work finishes. The action names, the extra key and the log texts are companion
 * constants, decoded once when the class loads.
 */
package app.achievements3

import app.achievements.XorStringDecoder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementActionReceiver(
    private val repository: AchievementsRepository
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // An intent whose action matches neither constant is ignored.
        when (intent.action) {
            refreshAction -> {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    Log.a(logTag, refreshMessage)
                    repository.refresh()
                }
            }

            lookupAction -> {
                // The extra must be present, because a missing one throws here before any
                // coroutine starts.
                val id =
                    intent.getStringExtra(extraName)!!
                // Each broadcast gets its own new scope, and nothing here cancels the launched
                // work.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    Log.a(logTag, requestPrefix + id)
                    val result = repository.requestAchievement(id)
                    // The log line joins the prefix, the status, the separator and the
                    // achievement's string form, in that order.
                    val message = resultPrefix +
                        result.status + statusSeparator +
                        result.achievement
                    Log.a(logTag, message)
                }
            }
        }
    }

    companion object {
        private val refreshAction =
            XorStringDecoder.decode(
                ""
            )
        private val lookupAction =
            XorStringDecoder.decode(
                ""
            )
        private val extraName =
            XorStringDecoder.decode(
                ""
            )
        private val logTag =
            XorStringDecoder.decode(
                ""
            )
        private val statusSeparator =
            XorStringDecoder.decode(
                ""
            )
        private val requestPrefix =
            XorStringDecoder.decode(
                ""
            )
        private val resultPrefix =
            XorStringDecoder.decode(
                ""
            )
        private val refreshMessage =
            XorStringDecoder.decode(
                ""
            )
    }
}
