/*
 * The companion fills its label strings through StringDecoder when it is first loaded, and adds
 * one section item to a lazy list, drawing it with the given SectionRenderer.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.FlagCallbacks

/**
 * Adds a single section item to a [LazyListScope], keyed by the item itself and typed by the
 * simple name of its class.
 */
@Suppress("unused")
public abstract class LazyItemBuilder {
    public companion object {
        init {
            // This runs when the companion loads, so the lateinit labels are set before any code
            // can read them.
            initLabels(false)
        }

        public lateinit var scopeLabel: String
        public lateinit var contextLabel: String
        public lateinit var clientLabel: String
        public lateinit var modifierLabel: String
        public lateinit var dataLabel: String

        @JvmStatic
        public fun initLabels(flag: Boolean) {
            // Passing true runs the false pass first and then assigns every label again, so each
            // label is written twice.
            if (flag) initLabels(false)
            scopeLabel   = StringDecoder.decodeString("")
            contextLabel = StringDecoder.decodeString("")
            clientLabel  = StringDecoder.decodeString("")
            dataLabel    = StringDecoder.decodeString("")
            modifierLabel = StringDecoder.decodeString("")
        }

        @JvmStatic
        public fun <S : Fragment.Data, V : ElementFactory> addItem(
            renderer: SectionRenderer,
            hasContent: SectionModel,
            callbacks: FlagCallbacks,
            item: V,
            scope: LazyListScope,
            modifier: Modifier
        ): ComposeItemBase {
            val currentItem = item
            // The item itself is the key, so each item must be unique within the scope. Anonymous
            // classes give a null simple name, which becomes a null content type.
            scope.item(currentItem, currentItem::class.simpleName) {
                renderer.Content(hasContent, callbacks, currentItem, modifier)
            }
            // The result is the StringDecoder object as a ComposeItemBase, not a value tied to the
            // added item.
            return StringDecoder
        }
    }
}
