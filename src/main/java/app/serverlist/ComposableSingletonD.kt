/*
 * Wraps LambdaBodyE once in a composable lambda that all callers reuse through this object.
 */
package app.serverlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sectionlist.LambdaBodyE

/**
 * Shared composable lambda instance.
 */
internal object ComposableSingletonD {
    /**
     * Unchecked cast turns the wrapper into a plain (Composer, Int) function.
     */
    @Suppress("UNCHECKED_CAST")
    val content: (Composer, Int) -> Unit =
        composableLambdaInstance(-662107178, false, LambdaBodyE) as (Composer, Int) -> Unit
}
