/*
 * Feeds vertical drag deltas from nested scrolling into onPull and fling velocity into onRelease,
 * returning what they report consumed. Upward drags are offered before the child scrolls, downward
 * drags only after the child takes its share, and x is never consumed.
 */
package app.ui.overscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class OverscrollConnection(
    private val onPull: (Float) -> Float,
    private val onRelease: suspend (Float) -> Float,
    private val enabled: Boolean,
) : NestedScrollConnection {

    // DRAG UP -> onPreScroll (available.y < 0)
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) return Offset.Zero
        // Non-drag sources such as flings pass through untouched.
        if (source != NestedScrollSource.Drag) return Offset.Zero
        if (!(available.y < 0f)) return Offset.Zero

        val consumedByOverscroll = onPull(available.y)
        return Offset(0f, consumedByOverscroll)
    }

    // DRAG DOWN -> onPostScroll (available.y > 0)
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) return Offset.Zero
        if (source != NestedScrollSource.Drag) return Offset.Zero
        // Only the downward delta the child left over reaches onPull, for example 40 when the
        // child used 10 of 50.
        if (!(available.y > 0f)) return Offset.Zero

        val consumedByOverscroll = onPull(available.y)
        return Offset(0f, consumedByOverscroll)
    }

    /**
     * Not gated by enabled, so onRelease always gets the fling velocity.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val consumedY = onRelease(available.y)
        return Velocity(0f, consumedY)
    }
}
