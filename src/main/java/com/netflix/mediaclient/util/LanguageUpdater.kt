package com.netflix.mediaclient.util

/**
 * Named by the platform's network check, which reads it and calls nothing on it.
 */
object LanguageUpdater
