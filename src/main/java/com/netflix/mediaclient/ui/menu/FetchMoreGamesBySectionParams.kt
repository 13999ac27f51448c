package com.netflix.mediaclient.ui.menu

/**
 * FetchMoreGamesBySectionParams class is a data class that encapsulates the parameters
 * needed for fetching more games for a specific section.
 */
public data class FetchMoreGamesBySectionParams(
    public val requestId: String,
    public val sectionCursor: String,
    public val sectionIndex: Int,
    public val entityCursor: String?,
)
