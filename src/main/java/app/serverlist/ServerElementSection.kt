/*
 * Composes a server element section. It remembers a coroutine scope, a list state and a scroll
 * tracker, then renders the section panel with a ServerElementRow inside. Last, it registers the
 * same list state with SectionLazyList.
 */
package app.serverlist

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import app.compose.ElementFactory
import app.lazylist.ListStateHolder
import app.lazylist.ScrollFraction
import com.netflix.depp.api.FlagCallbacks
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.sectionlist.SectionLazyList
import app.section.SectionPanel

abstract class ServerElementSection() {
    companion object {
        @Composable
        fun renderSection(
            elementFactory: ElementFactory,
            actionHandler: FlagCallbacks,
            section: ServerElementSectionData.ServerElementSectionWithItemsA
        ) {
            val item = section.data
            val coroutineScope = rememberCoroutineScope()
            val listState = rememberLazyListState()
            // With no keys, remember builds this holder once per composition entry. It wraps the
            // same remembered listState with one ScrollFraction of 0.5f.
            val scrollTracker = remember {
                ListStateHolder(
                    listState,
                    setOf(
                        ScrollFraction(0.5f),
                    )
                )
            }
            // This lambda builds a new row object on each run, but its scroll position and scope
            // come from the remembered values passed in.
            SectionPanel.render(elementFactory, actionHandler, section) {
                ServerElementRow(
                    listState,
                    section,
                    item,
                    elementFactory,
                    actionHandler,
                    scrollTracker,
                    coroutineScope
                ).renderRow()
            }

            SectionLazyList.observe(actionHandler, section, listState)
        }

        }


    }
