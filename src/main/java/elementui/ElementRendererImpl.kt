/*
 * Renders a nullable element tree in Compose by dispatching on its runtime type. A page is reduced
 * to its last section; a section either shows a placeholder or wraps its last item in a padded
 * container and recurses; entity leaves go to the atom or list renderer. renderElement calls
 * itself for nested levels, so a page, then a section, then an entity can be drawn in one call.
 * The companion fills three string fields when the class is first loaded.
 */
package elementui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.Element
import app.format.LazyItemData
import app.lazy.rows.HorizontalScrollRow
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import ui.EntityAtomRenderer
import ui.EntityListRenderer

class ElementRendererImpl : ComposeFactory {

    @Composable
    fun renderElement(element: Element?, modifier: Modifier) {
        // Any type not matched here, and null, falls through every branch and draws nothing.
        when (element) {
            is LazyItemData -> {
                when (element) {
                    is ServerElementPageData.PageData -> {
                        // Only the last section is drawn; an empty section list yields null, which
                        // the recursive call ignores.
                        renderElement(element.sections.lastOrNull(), modifier)
                    }
                }
            }
            is ServerElementSectionData -> {
                when (element) {
                    is ServerElementSectionData.SingleItemSectionData,
                    is ServerElementSectionData.SectionKeyData,
                    is ServerElementSectionData.ServerElementSectionWithItemsB,
                    is ServerElementSectionData.ServerElementSectionWithItemsC -> {
                        // These four section kinds draw only a placeholder, and their items are
                        // never rendered.
                        ConditionalFragmentAdapter.renderPlaceholder()
                    }
                    is ServerElementSectionData.ServerElementSectionWithItemsA -> {
                        // Only the last item is drawn, and an empty item list skips the container
                        // entirely. The container always gets a fixed 12dp start padding, while
                        // the caller's modifier goes to the nested item instead.
                        element.items.lastOrNull()?.let { lastItem ->
                            ConditionalFragmentAdapter.renderContainer(
                                modifier = Modifier.padding(start = 12.dp),
                                content = {
                                    renderElement(lastItem, modifier)
                                }
                            )
                        }
                    }
                }
            }
            is ServerElementEntityData -> {
                when (element) {
                    is ServerElementEntityData.CardEntityData -> {
                        EntityAtomRenderer.render(modifier)
                    }
                    is ServerElementEntityData.BannerEntityData, is ServerElementEntityData.TileEntityData -> {
                        EntityListRenderer.render(modifier)
                    }
                }
            }
        }
    }

    companion object {
        var modifierTag = ""
        var rendererName = ""
        var modifierName = ""

        init {
            // Runs once, when the companion object is initialized.
            initStrings(false)
        }

        fun initStrings(force: Boolean) {
            // With force true, the nested call assigns the fields first and the lines below assign
            // them again; with false they are assigned once.
            if (force) initStrings(false)

            modifierName = HorizontalScrollRow.xorDecode("")
            modifierTag = HorizontalScrollRow.xorDecode("")
            rendererName = HorizontalScrollRow.xorDecode("")
        }
    }
}
