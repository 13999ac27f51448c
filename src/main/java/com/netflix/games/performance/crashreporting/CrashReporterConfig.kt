/*
 * Holds the settings a crash report carries.
 */
package com.netflix.games.performance.crashreporting

import android.os.Build

data class CrashReporterConfig(
    val backtraceToken: String,
    val applicationId: String,
    val applicationVersion: String,
    val applicationBuildVersion: Int,
    val deviceId: String?,
    val buildId: String?,
    val playerId: String?,
    val isBPlaying: Boolean,
) {
    /**
     * This and deviceModel are read from Build on construction. They are body properties, so
     * data-class equals, hashCode and copy ignore them.
     */
    val deviceOSVersion: String = Build.VERSION.RELEASE
    val deviceModel: String = Build.MODEL
}
