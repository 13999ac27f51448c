package kotlinx.coroutines.selects

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Executes the given [builder] repeatedly, while it returns true.
 *
 * Example:
 *
 * ```
 * whileSelect {
 *     // ...
 *     // produce a result for one select call
 *     // ...
 *     shouldContinue // Return true for another iteration of select
 * }
 * ```
 *
 * This function is equivalent to the following.
 *
 * ```
 * do {
 *     val shouldContinue = select {
 *         // ...
 *         // produce a result for one select call
 *         // ...
 *         shouldContinue // Return true for another iteration of select
 *     }
 * } while (shouldContinue)
 * ```
 */
@ExperimentalCoroutinesApi
public suspend fun whileSelect(builder: SelectBuilder<Boolean>.() -> Unit) {
    do { val shouldContinue = select(builder) } while (shouldContinue)
}
