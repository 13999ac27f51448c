/*
 * Holds a single composable lambda made from LambdaBodyD when the object initializes, for shared
 * reuse.
 */
package app.serverlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sectionlist.LambdaBodyD

/**
 * Shared composable lambda instance.
 */
internal object ComposableSingletonC {
    /**
     * The cast gives callers the plain (Composer, Int) function type.
     */
    @Suppress("UNCHECKED_CAST")
    val content: (Composer, Int) -> Unit =
        composableLambdaInstance(-551739850, false, LambdaBodyD) as (Composer, Int) -> Unit
}
