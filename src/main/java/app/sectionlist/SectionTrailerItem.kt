package app.sectionlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.ElementFactory
import app.sectionpanel.SectionPanel
import app.serverlist.LazyItemLambdas
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// List item that draws the footer in a section panel
fun SectionTrailerItem(
    headerRenderer: ElementFactory,
    renderer: FlagCallbacks,
    footer: ServerElementSectionData.ServerElementSectionWithItemsC,
): @Composable LazyItemScope.() -> Unit = {
    SectionPanel.SectionContent(
        headerRenderer = headerRenderer,
        renderer = renderer,
        section = footer,
        content = LazyItemLambdas.headerContent,
    )
}
