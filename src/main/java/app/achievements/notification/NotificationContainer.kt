/*
 * A FrameLayout with clipping of children and padding turned off, so notifications translated
 * outside its bounds, and their shadows, are still drawn.
 */
package app.achievements.notification

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NotificationContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        clipChildren = false
        clipToPadding = false
    }
}
