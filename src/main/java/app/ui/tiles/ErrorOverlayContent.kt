package app.ui.tiles

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import D5.ErrorFallbackLambdas

/**
 * Shared composable slot that receives the load error; handed to the cover image loader.
 */
object ErrorOverlayContent {
    @Suppress("UNCHECKED_CAST")
    var content: @Composable BoxScope.(Throwable) -> Unit = composableLambdaInstance(
        key = -95562348,
        tracked = false,
        block = ErrorFallbackLambdas.INSTANCE,
    ) as @Composable BoxScope.(Throwable) -> Unit
}
