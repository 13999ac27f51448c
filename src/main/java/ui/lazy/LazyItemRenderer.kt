/*
 * Compose item lambda with the same body as LazyItemPlaceholder. invoke forwards to renderItem,
 * which skips the group or asks the shared ElementRendererImpl to draw the LazyItemData. The
 * companion fills its message string through PinotPageRenderer.decryptString on first load.
 */
package ui.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.pinot.PinotPageRenderer
import elementui.ComposeFactory
import elementui.ElementRendererImpl
import app.format.LazyItemData

class LazyItemRenderer(
    val content: LazyItemData
) : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        lateinit var nullCheckMessage: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (nullCheckMessage) = PinotPageRenderer.decryptString("")
        }

        init {
            initStrings(false)
        }
    }

    /**
     * scope is ignored and only content is rendered. ComposeFactory.instance() must be an
     * ElementRendererImpl, or the cast throws ClassCastException.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (ComposeFactory.instance() as ElementRendererImpl).renderElement(content, Modifier, composer, 48)
        }
    }

    /**
     * Makes the class usable as a three-argument item content lambda by delegating to renderItem.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        renderItem(scope, composer, changed)
    }
}
