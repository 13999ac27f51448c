/*
 * Draws a paged server-driven section as a LazyColumn, either as the full page or as a
 * placeholder, and also reports whether the page ended in an empty state. Both entry points cast
 * their arguments to LazyItemData, and renderContext must be a SectionComposer. Inside the list's
 * content lambda, resolveSectionState renders each section into the LazyListScope. When the result
 * is EmptyStateHolder, one trailing item is appended: a LazyItemRenderer for the page or a
 * LazyItemPlaceholder for the placeholder. The companion also keeps a lazily built key table and a
 * set of string fields that its init block fills through decryptString.
 */
package app.pinot

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ComposeItemBase
import app.compose.Element
import app.compose.ElementFactory
import app.compose.EmptyStateHolder
import app.compose.SectionRenderer
import app.compose.StringDecoder
import app.format.LazyItemData
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import elementui.SectionComposer
import ui.lazy.LazyItemPlaceholder
import ui.lazy.LazyItemRenderer

class PinotPageRenderer : SectionRenderer {
    override fun resolveSection(
        resolver: SectionComposer,
        m: FlagCallbacks,
        section: ServerElementSectionData,
        scope: LazyListScope,
        modifier: Modifier.Companion,
    ): ComposeItemBase {
        // The resolver serves as the render context, and a section that is not LazyItemData throws
        // ClassCastException here.
        return resolveSectionState(resolver, m, section as LazyItemData, scope, modifier)
    }

    @Composable
    override fun renderSection(
        renderContext: ElementFactory,
        m: FlagCallbacks,
        pageData: Element,
        modifier: Modifier,
    ) {
        // The section is drawn in its placeholder form, so the trailing item is a
        // LazyItemPlaceholder rather than a LazyItemRenderer.
        renderPlaceholder(renderContext, m, pageData as LazyItemData, modifier)
    }

    @Composable
    fun renderPage(
        renderContext: ElementFactory,
        m: FlagCallbacks,
        pageData: LazyItemData,
        contentPadding: PaddingValues,
        modifier: Modifier,
    ) {
        // The same remembered state goes to the LazyColumn and to renderSectionList, so both see
        // the same scroll position across recompositions.
        val lazyListState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = contentPadding,
            content = { addPageItems(renderContext, m, pageData, this) },
        )
        (renderContext as SectionComposer).renderSectionList(m, pageData, lazyListState)
    }

    @Composable
    fun renderPlaceholder(
        renderContext: ElementFactory,
        m: FlagCallbacks,
        pageData: LazyItemData,
        modifier: Modifier,
    ) {
        val lazyListState = rememberLazyListState()
        // the list is laid out on a fresh Modifier; the caller's modifier is not applied
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            content = { addPlaceholderItems(renderContext, m, pageData, this) },
        )
        (renderContext as SectionComposer).renderSectionList(m, pageData, lazyListState)
    }

    companion object {
        fun resolveSectionState(
            renderContext: ElementFactory,
            m: FlagCallbacks,
            pageData: LazyItemData,
            scope: LazyListScope,
            modifier: Modifier.Companion,
        ): ComposeItemBase {
            // Only PageData is accepted, and any other LazyItemData throws
            // NoWhenBranchMatchedException.
            if (pageData !is PageData) throw NoWhenBranchMatchedException()

            // render every section; stop as soon as one yields EmptyStateHolder
            for (section in pageData.pages) {
                // Sections render into the scope in order, and the first EmptyStateHolder stops
                // the loop. For pages [A, B, C] where B returns EmptyStateHolder, A and B are
                // rendered, C is skipped, and EmptyStateHolder is returned.
                val sectionState = (renderContext as SectionComposer).renderSection(m, scope, section)
                if (sectionState == EmptyStateHolder) {
                    return sectionState
                }
            }

            // another page follows and the flag is not set: also yield EmptyStateHolder
            val connection = pageData.connectionHolder.connection
            // A null connection, a null pageInfo or hasNextPage being false falls through to the
            // non-empty result.
            if (connection != null) {
                val pageInfo = connection.pageInfo
                if (pageInfo != null) {
                    val nextPage = pageInfo.hasNextPage
                    if (nextPage) {
                        // When m.trackerId is true, a following page does not produce
                        // EmptyStateHolder.
                        if (!m.trackerId) {
                            return EmptyStateHolder
                        }
                    }
                }
            }

            // Callers only compare the result against EmptyStateHolder, so this value means that
            // no trailing item is added.
            return StringDecoder
        }

        private fun addPageItems(
            renderContext: ElementFactory,
            m: FlagCallbacks,
            pageData: LazyItemData,
            scope: LazyListScope,
        ) = Unit.apply {
            // This runs inside the LazyColumn content lambda, so the sections are added to the
            // scope first. The renderer item is then appended after them only for
            // EmptyStateHolder, and the expression yields Unit.
            if (resolveSectionState(renderContext, m, pageData, scope, modifier = Modifier) == EmptyStateHolder) {
                scope.item {
                    LazyItemRenderer(pageData).renderItem(this)
                }
            }
        }

        private fun addPlaceholderItems(
            renderContext: ElementFactory,
            m: FlagCallbacks,
            pageData: LazyItemData,
            scope: LazyListScope,
        ) = Unit.apply {
            // This mirrors addPageItems, but the trailing item is a LazyItemPlaceholder.
            if (resolveSectionState(renderContext, m, pageData, scope, modifier = Modifier) == EmptyStateHolder) {
                scope.item {
                    LazyItemPlaceholder(pageData).renderItem(this)
                }
            }
        }

        /**
         * Stays null until the first decryptString call, and that call builds it.
         */
        var keyTable: CharArray? = null

        // builds the key table once, then XORs each char of the input with it
        fun decryptString(
            key: String,
        ): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var b = 3

                // b is a non-negative sum taken % 63, so every table entry lies in 0..62.
                for (i in keyTable!!.indices) {
                    b = (b + (b xor i) + 114) % 63
                    keyTable!![i] = b.toChar()
                }
            }
            val encryptedString = CharArray(key.length)
            val original = key.toCharArray()

            for (i in key.indices) {
                // The array starts zeroed, so this stores the XOR of the table char and the input
                // char. Input longer than 32767 chars indexes past the table and throws.
                encryptedString[i] = encryptedString[i] + (keyTable!![i].toInt() xor original[i].toInt())
            }

            return String(encryptedString)
        }

        /**
         * Like the other lateinit fields below, this is assigned by initStrings when the companion
         * is initialised, and reading it before that throws.
         */
        lateinit var paddingParamName: String

        lateinit var modifierParamName: String

        lateinit var elementParamName: String

        lateinit var rendererParamName: String

        lateinit var pageDataParamName: String

        lateinit var valuesParamName: String

        lateinit var scopeParamName: String

        lateinit var sectionParamName: String

        lateinit var contextParamName: String

        lateinit var pageParamName: String

        lateinit var agentParamName: String

        lateinit var modifierKeyParamName: String

        lateinit var lazyRendererParamName: String

        lateinit var lazyScopeParamName: String

        /**
         * With again set to true, every assignment runs twice and gives the same values, because
         * the key table is fixed once it is built.
         */
        fun initStrings(again: Boolean) {
            if (again) initStrings(false)
            paddingParamName = decryptString("")
            modifierParamName = decryptString("")
            elementParamName = decryptString("")
            rendererParamName = decryptString("")
            pageDataParamName = decryptString("")
            valuesParamName = decryptString("")
            scopeParamName = decryptString("")
            sectionParamName = decryptString("")
            contextParamName = decryptString("")
            pageParamName = decryptString("")
            agentParamName = decryptString("")
            modifierKeyParamName = decryptString("")
            lazyRendererParamName = decryptString("")
            lazyScopeParamName = decryptString("")
        }

        /**
         * This runs when the companion is first initialised, so every lateinit field is assigned
         * before code outside the companion can read it.
         */
        init {
            initStrings(false)
        }
    }
}
