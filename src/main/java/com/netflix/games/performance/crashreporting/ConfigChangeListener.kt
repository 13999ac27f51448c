/*
 * Receives the crash reporter's config each time it changes.
 */
package com.netflix.games.performance.crashreporting

interface ConfigChangeListener {
    fun onConfigChanged(config: CrashReporterConfig)
}
