package app.sectionlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.ElementFactory
import app.sectionpanel.SectionPanel
import app.serverlist.ComposableSingletonA
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// List item that draws the section in a section panel
fun SectionContentItem(
    headerRenderer: ElementFactory,
    renderer: FlagCallbacks,
    section: ServerElementSectionData.ServerElementSectionWithItemsB,
): @Composable LazyItemScope.() -> Unit = {
    SectionPanel.SectionContent(
        headerRenderer = headerRenderer,
        renderer = renderer,
        section = section,
        content = ComposableSingletonA.content,
    )
}
