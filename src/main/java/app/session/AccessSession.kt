/*
 * Serves player access calls for a game session. Authorization, access requests and the access UI
 * check each start a coroutine in this scope and hand the callback to a helper. Button and event
 * handler calls act at once on the GameService's menu controller and access event list.
 */
package app.session

import android.app.Activity
import app.games.bridge.AsyncFetcher
import app.games.bridge.BackgroundTask
import app.games.bridge.ResultReporter
import com.netflix.games.player.access.PlayerAccessInfo
import logging.LogHandler
import com.netflix.games.Callback
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Implements the [AccessApi] interface for a game session.
 *
 * Launches player authorization and access requests as coroutines, shows and hides the
 * Netflix menu button and keeps the registered player access event handlers.
 */
public class AccessSession(
    val service: GameService,
    override val logger: LogHandler,
    tag: String,
    override val coroutineContext: CoroutineContext,
) : AccessApi, CoroutineScope, LoggingContext {

    public companion object

    private val interactionMutex = Mutex()

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        // The call returns at once, and the callback gets its result from ResultReporter inside a
        // coroutine on this scope's coroutineContext.
        launch { ResultReporter(this@AccessSession, callback).report() }
    }

    override val tag: String
        get() = LoginResultCallback.decodeString("")

    override fun hideNetflixAccessButton(activity: Activity) {
        val message = "${LoginResultCallback.decodeString("")}$activity"
        Log.d(LoginResultCallback.decodeString(""), message)
        // Only the menu button is hidden; registered handlers are not told about it.
        service.services.menuController.hideNetflixMenuButton(activity)
    }

    override fun registerEventHandler(handler: EventHandler) {
        service.services.accessEvents.handlers.add(handler)
        // A handler registered late still receives the last known access change.
        if (service.accessState.current != null || service.accessState.previous != null) {
            // The handler receives the whole accessState, with both its current and previous
            // values.
            handler.onPlayerAccessChanged(service.accessState)
        }
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        this.launch { AsyncFetcher(this@AccessSession, callback).fetch() }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        val message = "${LoginResultCallback.decodeString("")}$activity"
        Log.d(LoginResultCallback.decodeString(""), message)
        service.services.menuController.showNetflixMenuButton(service.userAgent, activity, 2)
    }

    override fun showNetflixAccessUIIfNecessary() {
        // The call returns at once, while BackgroundTask does its work in the launched coroutine.
        this.launch { BackgroundTask(this@AccessSession).run() }
    }

    override fun unregisterEventHandler(handler: EventHandler) {
        service.services.accessEvents.handlers.remove(handler)
    }

}
