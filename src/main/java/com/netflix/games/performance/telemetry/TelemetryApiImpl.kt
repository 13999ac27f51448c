package com.netflix.games.performance.telemetry

import android.os.SystemClock
import app.graphql2.AppConfig
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.cl.util.ExtCLUtils
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The game's telemetry: each [InGameEvent] goes to the client log as an in-game event of the game-play session;
 * player attribution follows the server's app configuration.
 */
class TelemetryApiImpl(
    private val appConfig: () -> AppConfig?,
    private val gamePlaySessionId: () -> String?,
) : TelemetryApi {

    override fun logEvent(event: InGameEvent) {
        Logger.logEvent(Logged(event, gamePlaySessionId()))
    }

    override fun shouldEnablePlayerAttribution(): Boolean = appConfig()?.isPlayerAttributionEnabled == true

    /** The client-log form of a game's event: its name and its fields. */
    class Logged(val event: InGameEvent, sessionId: String?) :
        InGameEventBase(null, sessionId, null, SystemClock.elapsedRealtimeNanos() / 1000, null) {
        override fun toJSONObject(): JSONObject {
            val json = super.toJSONObject()
            ExtCLUtils.addStringToJson(json, decodeString(""), event.name)
            ExtCLUtils.addJsonToJson(json, decodeString(""), JSONObject(Gson().toJson(event)))
            return json
        }
    }
}
