package com.netflix.games

/** Receives the result of an asynchronous SDK call. */
@JvmSuppressWildcards
interface Callback<T> {
    fun onResult(result: NetflixResult<T>)
}
