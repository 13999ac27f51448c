/*
 * Logs any uncaught coroutine exception through Log.b, using a tag and a format string that are
 * fetched once, when the handler is built, from MenuCL.decryptString. It plugs into a coroutine
 * context under the key given to its constructor.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Log exception handler.
 *
 * Responsible for handling coroutine exceptions.
 */
class LogExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    private lateinit var logFormat: String
    private lateinit var logTag: String

    init {
        initStrings(false)
    }

    /**
     * Called from init with false, so each field is assigned once before handleException can run.
     */
    private fun initStrings(changeFlag: Boolean) {
        if (changeFlag) {
            initStrings(false)
        }

        logFormat = MenuCL.decryptString("")
        logTag = MenuCL.decryptString("")
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.b(logTag, logFormat, exception)
    }
}
