/*
 * Picks a section renderer for an element from the type of its fragment data. Each renderer comes
 * from a lazily built entry in ElementRendererRegistry. Null is returned when the data matches
 * none of the three known types, and callers then take their fallback path.
 */
package elementui

import app.compose.Element
import app.compose.ElementResolver
import app.compose.SectionRenderer
import app.graphql.data.DetailsFragment
import app.graphql.data.PageData
import app.graphql.data.ThreeFieldData
import app.lazy.rows.HorizontalScrollRow
import app.pinot.PinotPageRenderer
import app.serverlist.GridRenderer
import com.apollographql.apollo3.api.Fragment
import itemlist.ItemListRenderer

class ElementResolverImpl : ElementResolver {

    override fun <
            CornerScope : Fragment.Data,
            FlagState : Element> resolve(
        element: Element
    ): SectionRenderer? {
        // The type parameters play no part; the choice rests only on this fragment data.
        val data = element.fragmentData()
        // A null fragment reaches else and gives null. Each match reads value, building that
        // registry entry on first use, and the cast throws if the entry holds another type.
        return when (data as? Any) {
            is PageData -> ElementRendererRegistry.pinotPageRenderer.value as PinotPageRenderer
            is ThreeFieldData -> ElementRendererRegistry.gridRenderer.value as GridRenderer
            is DetailsFragment -> ElementRendererRegistry.itemListRenderer.value as ItemListRenderer
            else -> null
        }
    }

    companion object {
        var elementName = ""

        init {
            initStrings(false)
        }

        fun initStrings(force: Boolean) {
            if (force) initStrings(false)

            elementName = HorizontalScrollRow.xorDecode("")
        }
    }
}
