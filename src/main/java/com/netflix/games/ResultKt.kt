/*
 * Extension functions for a two-case Result that hold a Success value or a Failure error. Unwrap
 * helpers go through fold, and map2 and sequence are built on flatMap and map, so the first
 * failure carries its error through unchanged.
 */
@file:JvmName("ResultKt")

package com.netflix.games

inline fun <A : Any, X : Any, Z : Any> Result<A, X>.fold(f: (A) -> Z, g: (X) -> Z): Z =
    when (this) {
        is Result.Success -> f(value)
        is Result.Failure -> g(error)
    }

fun <A : Any, X : Any> Result<A, X>.unwrapOrElse(f: (X) -> A): A =
    fold({ it }, f)

/**
 * The default is evaluated by the caller before the call, even when the result succeeds.
 */
inline fun <A : Any, X : Any> Result<A, X>.unwrapOrDefault(default: A): A =
    unwrapOrElse { default }

fun <A : Any, X : Any> Result<A, X>.unwrapOrNull(): A? =
    when (this) {
        is Result.Failure<*> -> null
        is Result.Success -> value
    }

/**
 * A failure throws IllegalStateException with the error's toString() as its message.
 */
fun <A : Any, X : Any> Result<A, X>.unwrap(): A =
    unwrapOrElse(::error)

inline fun <A : Any, B : Any, X : Any> Result<A, X>.map(f: (A) -> B): Result<B, X> =
    when (this) {
        is Result.Success -> Result.Success(f(value))
        is Result.Failure -> Result.Failure(error)
    }

fun <A : Any, X : Any, Y : Any> Result<A, X>.mapFailure(g: (X) -> Y): Result<A, Y> =
    when (this) {
        is Result.Success -> Result.Success(value)
        is Result.Failure -> Result.Failure(g(error))
    }

inline fun <A : Any, B : Any, X : Any> Result<A, X>.flatMap(f: (A) -> Result<B, X>): Result<B, X> =
    when (this) {
        is Result.Success -> f(value)
        is Result.Failure -> Result.Failure(error)
    }

fun <A : Any, B : Any, C : Any, X : Any> map2(
    ra: Result<A, X>,
    rb: Result<B, X>,
    f: (A, B) -> C
): Result<C, X> {
    // If ra fails, its error is returned and f never runs, so rb's error surfaces only when ra
    // succeeded.
    return ra.flatMap { valA ->
        rb.map { valB -> f(valA, valB) }
    }
}

fun <A : Any, X : Any> List<Result<A, X>>.sequence(): Result<List<A>, X> {
    // An empty list yields Success(emptyList()). Folding right to left, each Failure replaces the
    // accumulator, so the leftmost failure wins: [Success(1), Failure(a), Failure(b)] gives
    // Failure(a).
    return foldRight(Result.Success(emptyList<A>()) as Result<List<A>, X>) { resA, acc ->
        when (resA) {
            is Result.Failure -> Result.Failure(resA.error)
            is Result.Success -> acc.flatMap { accVal ->
                Result.Success(listOf(resA.value) + accVal)
            }
        }
    }
}
