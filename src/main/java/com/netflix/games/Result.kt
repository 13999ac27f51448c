package com.netflix.games

/** A value or the error that took its place; see the extensions in `ResultKt`. */
sealed class Result<out A, out X> {
    data class Success<out A>(val value: A) : Result<A, Nothing>()
    data class Failure<out X>(val error: X) : Result<Nothing, X>()
}
