/*
 * Counts consecutive clicks from Compose pointer events. onPointerEvent compares the first change
 * of each event with the previous one. The count grows when the new click falls within the
 * double-tap timeout and less than 100 units away; otherwise it restarts at 1.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

class ClickCounter(val viewConfiguration: ViewConfiguration) {
    @JvmField
    var previousClick: PointerInputChange? = null
    @JvmField
    var clickCount = 0
    fun getClickCount(): Int {
        return clickCount
    }

    fun isSameLocation(prevClick: PointerInputChange, newClick: PointerInputChange): Boolean {
        val offset = newClick.position - prevClick.position
        return offset.getDistance() < 100
    }

    fun isWithinDoubleTapTimeout(prevClick: PointerInputChange, newClick: PointerInputChange): Boolean {
        return newClick.uptimeMillis - prevClick.uptimeMillis < this.viewConfiguration.doubleTapTimeoutMillis
    }

    fun onPointerEvent(event: PointerEvent) {
        val currentClick = event.changes[0]
        // Example: with a 300 ms timeout, presses near one spot at 0, 200 and 350 ms give counts
        // 1, 2 and 3, and a press at 700 ms resets the count to 1.
        if (previousClick != null && isWithinDoubleTapTimeout(previousClick!!, currentClick) && isSameLocation(previousClick!!, currentClick)) {
            clickCount++
        } else {
            clickCount = 1
        }
        previousClick = currentClick
    }
}
