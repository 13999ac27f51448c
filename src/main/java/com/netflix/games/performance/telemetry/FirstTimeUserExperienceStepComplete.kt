package com.netflix.games.performance.telemetry

/** A step of the first-time experience, done after [elapsedTime]. */
class FirstTimeUserExperienceStepComplete(
    val elapsedTime: Double,
    val stepName: String,
    val description: String,
) : InGameEvent()
