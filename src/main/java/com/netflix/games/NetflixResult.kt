package com.netflix.games

import com.netflix.games.errors.ErrorCodes

/** The result of an SDK call: its data, or the error that stopped it. */
class NetflixResult<out T> private constructor(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        /** An error result; without a message the error code's own text is used. */
        @JvmStatic
        @JvmOverloads
        fun <T> withError(errorCode: Int, errorMessage: String? = null): NetflixResult<T> =
            NetflixResult(null, Error(errorCode, errorMessage ?: ErrorCodes.getErrorString(errorCode)))
    }
}
