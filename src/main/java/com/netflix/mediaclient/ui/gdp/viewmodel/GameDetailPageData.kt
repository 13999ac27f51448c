package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * Holds the data used to render the Game Details Page.
 */
data class GameDetailPageData(
    public val portraitBillboardImageUrl: String,
    public val landscapeBillboardImageUrl: String,
    public val appIconImageUrl: String,
    public val gameName: String,
    public val synopsis: String,
    public val supplementalMessage: String,
    public val mediaList: List<String>,
    public val relatedGames: List<SimilarGame>,
    public val advisory: ContentAdvisory,
    public val certificationDescription: String?,
    public val moreGameDetails: MoreGameDetailsData,
    public val packageName: String,
    public val orientation: GameOrientation,
    public val sharedUuid: String,
    public val sharedMetadataUUID: String?,
)
