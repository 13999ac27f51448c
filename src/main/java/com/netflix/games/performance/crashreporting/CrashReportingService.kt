/*
 * Lets the game attach attributes, breadcrumbs and handled exceptions to crash reports, read the
 * config and symbolication id, and listen for config changes.
 */
package com.netflix.games.performance.crashreporting

/** The crash-reporting API: the game reaches it through `NetflixGames.getCrashReportingApi()`. */
interface CrashReportingService {
    fun addAttribute(key: String, value: String)

    fun forceCrash()

    fun getCrashReporterConfig(): CrashReporterConfig

    fun getSymbolicationId(): String

    fun leaveBreadcrumb(breadcrumb: String)

    fun logHandledException(e: Throwable)

    fun registerConfigChangeListener(listener: ConfigChangeListener)
}
