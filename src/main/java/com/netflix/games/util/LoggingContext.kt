/*
 * Gives a class a fixed tag and a logger, forwards level calls to that logger, and adds extension
 * helpers that log failed results as warnings under the tag and hand the result back unchanged for
 * chaining.
 */
package com.netflix.games.util

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Result

interface LoggingContext {
    val tag: String
    val logger: Logger

    /**
     * These take an explicit tag and ignore the context's own tag property.
     */
    fun verbose(tag: String, message: () -> String): Unit = logger.verbose(tag, message)
    fun debug(tag: String, message: () -> String): Unit = logger.debug(tag, message)
    fun info(tag: String, message: () -> String): Unit = logger.info(tag, message)
    fun warning(tag: String, message: () -> String): Unit = logger.warning(tag, message)
    fun error(tag: String, message: () -> String): Unit = logger.error(tag, message)

    fun logVerbose(message: String): Unit = logger.verbose(tag, message)
    fun logDebug(message: String): Unit = logger.debug(tag, message)
    fun logInfo(message: String): Unit = logger.info(tag, message)
    fun logWarning(message: String): Unit = logger.warning(tag, message)
    fun logError(message: String): Unit = logger.error(tag, message)

    fun <T> NetflixResult<T>.logFailure(
        msg: (Error) -> String = Any::toString
    ): NetflixResult<T> = apply {
        // Only a non-null error is logged, and the result is returned as is either way.
        if (error != null)
            logger.warning(tag) { msg(error!!) }
    }

    fun <A, X : Any> Result<A, X>.logFailure(
        msg: (X) -> String = Any::toString
    ): Result<A, X> {
        return when (this) {
            is Result.Success -> this
            is Result.Failure -> {
                // A failure is logged at warning level, not error, and the same instance is
                // returned.
                logger.warning(tag) { msg(error) }
                this
            }
        }
    }
}
