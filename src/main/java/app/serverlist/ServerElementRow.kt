/*
 * Renders one section's items as a horizontal lazy row. renderRow builds the LazyRow around the
 * shared listState and hands its LazyListScope to buildItems. buildItems emits one tracked entry
 * per item and may add a trailing entry that repeats the last item. Each indexed entry's modifier
 * sends a SHOWN UiEvent to the FlagCallbacks, launched in the given coroutine scope, from the
 * callback passed to ItemTracking.trackItem. Every payload is cast to DetailsFragment, so any
 * other payload type fails at that cast.
 */
package app.serverlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.graphql.data.DetailsFragment
import app.graphql.data.PageData
import app.compose.ElementFactory
import app.lazylist.ElementDecorator
import app.lazylist.ItemTracking
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import elementui.ComposeFactory
import elementui.ElementRendererImpl
import elementui.SectionComposer
import elementui.Spacing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServerElementRow (private val listState: LazyListState,
private val section: ServerElementSectionData.ServerElementSectionWithItemsA,
private val sectionState: PageData,
private val itemRenderer: ElementFactory,
private val actionHandler: FlagCallbacks,
private val scrollTracker: ElementDecorator,
private val coroutineScope: CoroutineScope,

){

    @Composable
    fun renderRow() {
        // The row fills the width, with 12dp bottom padding, 12dp content padding at the start, no
        // reversed layout and 6dp gaps between entries.
        LazyRow(
            Modifier.fillMaxWidth().padding(bottom = 12.dp),
            listState,
            PaddingValues(start = 12.dp),
            false,
            Arrangement.spacedBy(6.dp),
            content = { buildItems(section,sectionState, itemRenderer, actionHandler, scrollTracker, coroutineScope, this) })

    }

    /**
     * Joins the payload id with the position, so id "abc" at index 3 gives "abc3". A repeated id
     * at another position therefore still gets its own key, since lazy lists need distinct keys.
     */
    private fun itemKey(i: Int, data: ServerElementEntityData): Any {
        val id = (data.payload() as DetailsFragment).id
        return "${id}${i}"
    }

    private fun buildItems(
        section: ServerElementSectionData.ServerElementSectionWithItemsA,
        page: PageData,
        itemRenderer: ElementFactory,
        actionHandler: FlagCallbacks,
        scrollTracker: ElementDecorator,
        scope: CoroutineScope,
        lazyScope: LazyListScope
    ) {
        val list=section.items

        // The key lambda receives an index. The content type is the raw id, and the tracking key
        // below repeats the item key's id-plus-index form.
        lazyScope.items(list.size, {key -> itemKey(key, list[key])},
            { index -> (list[index].payload() as DetailsFragment).id }
        ) { index ->
            val modifier =
                ItemTracking.trackItem(
                    Modifier,
                    "${(list[index].payload() as DetailsFragment).id}${index}",
                    scrollTracker
                ) { item ->
                    // Reports the tracked item to the handler off the composition
                    scope.launch {
                        actionHandler.secondCallback(
                            UiEvent(
                                list[index],
                                UiEvent.Type.SHOWN,
                            )
                        )
                    }
                }
            (itemRenderer as SectionComposer).renderElementWithModifier(
                actionHandler,
                list[index],
                modifier
            )
        }
        val trackingInfo = page.trackingInfo
        // Whether the trailing entry appears depends only on NullCheck.check of the page's
        // tracking item, and a null trackingInfo passes null to it. An empty section adds nothing,
        // because lastOrNull yields null.
        if (NullCheck.check(trackingInfo?.item)) {
            // Trailing entry: the last element again, followed by a spacer
            section.items.lastOrNull()?.let{data ->
            lazyScope.item {
                (ComposeFactory.instance() as ElementRendererImpl).renderElement(data, Modifier)
                Spacing.spacer(16, Modifier)
            }
        }

    }
    }
}
