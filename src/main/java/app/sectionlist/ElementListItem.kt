package app.sectionlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ElementFactory
import app.serverlist.GridRenderer
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// List item that hands the whole section data to the grid renderer
fun ElementListItem(
    source: GridRenderer,
    session: ElementFactory,
    section: FlagCallbacks,
    appearance: ServerElementSectionData,
): @Composable LazyItemScope.() -> Unit = {
    source.RenderSection(session, section, appearance, Modifier)
}
