package com.netflix.games.performance.telemetry

/** A progress checkpoint reached after [elapsedTime], with the game's own data. */
class ProgressCheckpointComplete(
    val elapsedTime: Double,
    val checkpointName: String,
    val description: String,
    val eventData: String,
) : InGameEvent()
