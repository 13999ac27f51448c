/*
 * Draws the same element six times in one row that scrolls horizontally, with a 12dp lead-in
 * before the first copy and 8dp gaps between copies. The constructor's modifier is passed to each
 * renderElement call rather than to the Row, so it shapes every element copy while the Row itself
 * only carries the scroll. The ColumnScope argument is accepted but never read.
 */
package app.lazy.rows

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import elementui.ElementRendererImpl

/**
 * Renders the element six times in a horizontally scrolling row.
 */
internal class HorizontalScrollRow(
    private val renderer: ElementRendererImpl,
    private val data: ServerElementEntityData,
    private val modifier: Modifier
) {
    @Composable
    fun renderRow(
        @Suppress("UNUSED_PARAMETER", "unused") scope: ColumnScope
    ) {
        // Remembered, so the scroll offset survives recomposition rather than resetting to the
        // start.
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Start arrangement with explicit spacers, so the gaps are placed by hand instead of
            // through spacedBy.
            Spacer(modifier = Modifier.width(12.dp))

            renderer.renderElement(data, modifier)
            Spacer(modifier = Modifier.width(8.dp))
            renderer.renderElement(data, modifier)
            Spacer(modifier = Modifier.width(8.dp))
            renderer.renderElement(data, modifier)
            Spacer(modifier = Modifier.width(8.dp))
            renderer.renderElement(data, modifier)
            Spacer(modifier = Modifier.width(8.dp))
            renderer.renderElement(data, modifier)
            Spacer(modifier = Modifier.width(8.dp))
            renderer.renderElement(data, modifier)
        }
    }
}
