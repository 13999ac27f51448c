/*
 * Adapts a lazy list item slot to SectionComposer: renderItem ignores its LazyItemScope and draws
 * item with state through renderer.renderElement.
 */
package app.lazy.rows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netflix.depp.api.FlagCallbacks
import app.compose.Element
import elementui.SectionComposer

/**
 * Renders a single item's content in a LazyList.
 */
internal class ItemContentRenderer(
    private val renderer: SectionComposer,
    private val item: FlagCallbacks,
    private val state: Element
) {
    @Composable
    fun renderItem(
        @Suppress("UNUSED_PARAMETER", "unused") scope: LazyItemScope
    ) {
        renderer.renderElement(item, state)
    }
}
