package com.netflix.games.performance.telemetry

/** An event of the game's play; its name is the name of its class. */
abstract class InGameEvent {
    val name: String
        get() = javaClass.simpleName
}
