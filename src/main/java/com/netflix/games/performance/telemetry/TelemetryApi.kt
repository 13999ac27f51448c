package com.netflix.games.performance.telemetry

/** The game's own telemetry events, and whether it may attribute play to the player. */
interface TelemetryApi {
    fun logEvent(event: InGameEvent)
    fun shouldEnablePlayerAttribution(): Boolean
}
