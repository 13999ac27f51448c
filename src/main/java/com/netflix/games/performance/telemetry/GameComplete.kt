/*
 * An event with no fields; it is logged under its class name.
 */
package com.netflix.games.performance.telemetry

class GameComplete : InGameEvent()
