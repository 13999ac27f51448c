package app.sectionlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import elementui.ComposeFactory
import elementui.ElementRendererImpl

// List item that draws the section with the shared element renderer
fun SectionHeaderItem(
    section: ServerElementSectionData.ServerElementSectionWithItemsB,
): @Composable LazyItemScope.() -> Unit = {
    val headerRenderer = ComposeFactory.getInstance() as ElementRendererImpl
    headerRenderer.renderElement(section, Modifier)
}
