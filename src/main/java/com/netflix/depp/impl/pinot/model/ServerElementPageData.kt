package com.netflix.depp.impl.pinot.model

import app.format.LazyItemData
import app.format.SectionParser
import app.graphql.data.ThreeFieldData

/** The server-driven landing page: its sections, parsed from the page fragment after the ones already loaded. */
sealed interface ServerElementPageData : LazyItemData {
    data class PageData(
        override val data: ThreeFieldData,
        val previousSections: List<ServerElementSectionData> = emptyList(),
    ) : ServerElementPageData {
        val sections: List<ServerElementSectionData> = previousSections +
            SectionParser.parseSectionsWithOffset(data, previousSections.size).filterIsInstance<ServerElementSectionData>()
    }
}
