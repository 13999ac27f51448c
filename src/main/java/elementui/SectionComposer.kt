/*
 * Turns server sections and elements into Compose UI through an ElementResolver. When a renderer
 * is found, the work is handed to it with this composer passed along, so nested content can come
 * back here. Otherwise a section becomes one plain lazy-list item and an element falls back to
 * LoadingRenderer. renderSection runs while a LazyListScope is being built and returns the
 * ItemData the renderer reports, while the composable methods draw directly. Null input gives
 * EmptyItemData or draws nothing.
 */
package elementui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.Element
import app.compose.ElementFactory
import app.compose.ElementResolver
import app.compose.EmptyItemData
import app.compose.ItemData
import app.lazy.rows.HorizontalScrollRow
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import loading.LoadingRenderer
import sectionlist.SectionLazyList

class SectionComposer(
    resolver: ElementResolverImpl
) : ElementFactory {

    /**
     * Held under the interface type, so only resolve is used from it.
     */
    val resolver: ElementResolver = resolver

    fun renderSection(
        context: FlagCallbacks,
        scope: LazyListScope,
        element: ServerElementSectionData?
    ): ItemData {
        // A null section adds no items to the list.
        element ?: return EmptyItemData

        val renderer = resolver.resolve<Fragment.Data, Element>(element)
        return if (renderer != null) {
            // The renderer adds its own items and decides the returned ItemData; the bare Modifier
            // means no modifications.
            renderer.addItems(this, context, element, scope, Modifier)
        } else {
            // The fallback adds a single item tagged with itemKey. Its content calls
            // renderElement, which resolves the same element again, gets null again and so draws
            // LoadingRenderer.
            scope.item(contentType = itemKey) {
                renderElement(context, element)
            }
            EmptyItemData
        }
    }

    @Composable
    fun renderSectionList(
        context: FlagCallbacks,
        element: Element,
        fillMaxSize: LazyListState
    ) {
        // Hands the LazyListState, received under the name fillMaxSize, to SectionLazyList as the
        // list state.
        SectionLazyList(context, element, fillMaxSize)
    }

    @Composable
    fun renderElement(
        context: FlagCallbacks,
        element: Element?
    ) {
        // The bare Modifier companion applies no size, padding or other change.
        renderElementWithModifier(context, element, Modifier)
    }

    @Composable
    fun renderElementWithModifier(
        context: FlagCallbacks,
        element: Element?,
        modifier: Modifier
    ) {
        element ?: return

        val renderer = resolver.resolve<Fragment.Data, Element>(element)
        if (renderer != null) {
            // This composer is passed in so the renderer can draw nested elements through it.
            renderer.render(this, context, element, modifier)
        } else {
            // LoadingRenderer gets the element's fragment data, not the element itself.
            LoadingRenderer(context, element.fragmentData())
        }
    }

    companion object {
        var contextParamName = ""
        var sectionName = ""
        var stateName = ""
        var renderName = ""
        var modifierName = ""
        var contextKey = ""
        var scopeParamName = ""
        var itemKey = ""
        var listStateName = ""
        var elementName = ""
        var resolverName = ""
        var elementParamName = ""
        var contextName = ""
        var contextHolder = ""
        var modifierParam = ""

        init {
            initStrings(false)
        }

        fun initStrings(force: Boolean) {
            // With force true, the fields are assigned twice, first by the nested call and then
            // below.
            if (force) initStrings(false)

            modifierParam = HorizontalScrollRow.xorDecode("")
            resolverName = HorizontalScrollRow.xorDecode("")
            scopeParamName = HorizontalScrollRow.xorDecode("")
            contextKey = HorizontalScrollRow.xorDecode("")
            stateName = HorizontalScrollRow.xorDecode("")
            renderName = HorizontalScrollRow.xorDecode("")
            contextParamName = HorizontalScrollRow.xorDecode("")
            contextHolder = HorizontalScrollRow.xorDecode("")
            itemKey = HorizontalScrollRow.xorDecode("")
            listStateName = HorizontalScrollRow.xorDecode("")
            elementParamName = HorizontalScrollRow.xorDecode("")
            sectionName = HorizontalScrollRow.xorDecode("")
            contextName = HorizontalScrollRow.xorDecode("")
            elementName = HorizontalScrollRow.xorDecode("")
            modifierName = HorizontalScrollRow.xorDecode("")
        }
    }
}
