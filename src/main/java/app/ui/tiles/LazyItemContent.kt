/*
 * Holds one shared, reassignable composable for indexed lazy list items: LazyItemLambda wrapped
 * once by composableLambdaInstance with a fixed key and cast to a LazyItemScope lambda taking the
 * index.
 */
package app.ui.tiles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sections.LazyItemLambda

/**
 * Shared composable slot for an indexed lazy list item.
 */
object LazyItemContent {
    @Suppress("UNCHECKED_CAST")
    var content: @Composable LazyItemScope.(Int) -> Unit = composableLambdaInstance(
        key = 275018432,
        tracked = false,
        block = LazyItemLambda,
    ) as @Composable LazyItemScope.(Int) -> Unit
}
