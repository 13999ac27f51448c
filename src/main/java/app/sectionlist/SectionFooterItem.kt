package app.sectionlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import elementui.ComposeFactory
import elementui.ElementRendererImpl

// List item that draws the footer with the shared element renderer
fun SectionFooterItem(
    footer: ServerElementSectionData.ServerElementSectionWithItemsC,
): @Composable LazyItemScope.() -> Unit = {
    val footerRenderer = ComposeFactory.getInstance() as ElementRendererImpl
    footerRenderer.renderElement(footer, Modifier)
}
