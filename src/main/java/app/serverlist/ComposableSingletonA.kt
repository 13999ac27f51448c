/*
 * Keeps one composable lambda, built once from LambdaBodyA, so every caller shares the same
 * instance.
 */
package app.serverlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sectionlist.LambdaBodyA

/**
 * Shared composable lambda instance.
 */
internal object ComposableSingletonA {
    /**
     * The unchecked cast exposes the wrapper as a plain (Composer, Int) function.
     */
    @Suppress("UNCHECKED_CAST")
    val content: (Composer, Int) -> Unit =
        composableLambdaInstance(44505916, false, LambdaBodyA) as (Composer, Int) -> Unit
}
