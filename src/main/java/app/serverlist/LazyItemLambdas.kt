/*
 * Builds two composable lambdas once when the object loads: a plain body from LambdaBodyB and a
 * lazy-list item body from SpacerItem.
 */
package app.serverlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sectionlist.LambdaBodyB
import app.sectionlist.SpacerItem

/**
 * Shared composable lambda instances, one of them for lazy list items.
 */
internal object LazyItemLambdas {
    /**
     * This has the same (Composer, Int) shape as the other singletons.
     */
    @Suppress("UNCHECKED_CAST")
    val headerContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1405013446, false, LambdaBodyB) as (Composer, Int) -> Unit

    /**
     * The leading LazyItemScope parameter matches the item content a lazy list expects.
     */
    @Suppress("UNCHECKED_CAST")
    val itemContent: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1086071783, false, SpacerItem) as (LazyItemScope, Composer, Int) -> Unit
}
