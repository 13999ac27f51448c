/*
 * Coroutine exception handler that logs each exception it receives through Log.c and does nothing
 * else. It registers under whatever context key the caller passes in.
 */
package app.profile.sync

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Nothing is rethrown, so handling ends here after the log line.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.c(logTag, "$messagePrefix$exception")
        return
    }

    companion object {

        lateinit var messagePrefix: String
        lateinit var logTag: String

        init {
            initStatics(false)
        }

        @JvmStatic
        fun initStatics(repeat: Boolean) {
            if (repeat) {
                initStatics(false)
            }
            messagePrefix = UserStatusObserver.decode("")
            logTag = UserStatusObserver.decode("")
        }

    }
}
