/*
 * Holds a Compose lazy list state, a mutable copy of the given items and a shared event stream.
 * Events are exposed through a read-only view of a flow that can buffer one extra value for slow
 * collectors.
 */
package app.lazylist

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ListStateHolder(
    val listState: LazyListState,
    items: Set<Any?>
) : ListStateController {
    private val mutableEvents: MutableSharedFlow<Any?> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val events: SharedFlow<Any?> =
        mutableEvents.asSharedFlow()
    private val pendingItems: LinkedHashSet<Any?> =
        LinkedHashSet<Any?>()

    init {
        // The snapshot is taken but not kept.
        pendingItems.toSet()
    }

    /**
     * Copies the constructor set, so later changes here leave the caller's set untouched.
     */
    val items: MutableSet<Any?> =
        items.toMutableSet()
}
