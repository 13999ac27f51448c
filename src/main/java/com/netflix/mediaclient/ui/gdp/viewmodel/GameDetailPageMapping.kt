/*
 * Maps one game from the details query into GameDetailPageData in a single pass, replacing missing
 * query values with the page's defaults. Missing URLs and texts become empty strings, missing
 * lists become empty lists, and a missing minimum player count becomes 1. The rating is turned
 * into one ContentAdvisory, and that same object is stored both on the page and in
 * MoreGameDetailsData. The board is matched to AdvisoryBoard by exact enum name, so an unknown or
 * missing name gives null. Values the query does not supply, such as compatibility, version and
 * orientation, get fixed values.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import app.graphql.data.ContentRating
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery

/**
 * The page's data from the game details query's game: its summary (title, genre, rating), its details (synopsis,
 * tagline, media, modes and players, languages, developer, year, similar games), its billboards, icon and package.
 */
internal fun PinotGameDetailPageQuery.Game.toGameDetailPageData(sharedMetadataUUID: String?): GameDetailPageData {
    val summary = onGame.summary
    val details = onGame.details
    // rating may be null. Every use below goes through ?. and toContentAdvisory takes a nullable
    // receiver, so a game without a rating still maps, with its rating fields null.
    val rating = summary.action.inner
    val advisory = rating.toContentAdvisory()
    val media = details.media
    // controllerSupport is parsed with toBooleanStrictOrNull. Only exactly "true" or "false" map;
    // anything else, such as "TRUE", gives null.
    return GameDetailPageData(
        portraitBillboardImageUrl = onGame.billboard.rating?.url.orEmpty(),
        landscapeBillboardImageUrl = onGame.billboard.credits?.url.orEmpty(),
        appIconImageUrl = onGame.artwork.root?.url.orEmpty(),
        gameName = summary.title,
        synopsis = details.summary.orEmpty(),
        supplementalMessage = details.author?.tagline.orEmpty(),
        mediaList = details.tags.orEmpty().mapNotNull { it.url },
        relatedGames = details.notes.orEmpty().filterNotNull().map {
            // Null entries in notes are dropped before mapping, and each similar game carries the
            // page's sharedMetadataUUID.
            SimilarGame(it.gameSummary.score, it.gameSummary.title, it.gameSummary.subtitle.orEmpty(),
                it.gameArtwork.root?.url.orEmpty(), it.gameSummary.id, sharedMetadataUUID)
        },
        advisory = advisory,
        certificationDescription = rating?.maturityDescription,
        moreGameDetails = MoreGameDetailsData(
            genre = summary.subtitle,
            certification = rating?.certificationValue,
            certificationDescriptions = rating?.reasons?.mapNotNull { it?.text },
            certificationContentDescription = rating?.shortDescription,
            advisory = advisory,
            certificationDescription = rating?.maturityDescription,
            modes = media?.modes,
            maxNumberOfPlayers = media?.maximumPlayers,
            minNumberOfPlayers = media?.minimumPlayers ?: 1,
            connectivityRequirements = media?.requiresConnectivity,
            compatibilityRequirements = null,
            allLanguages = details.items,
            controllerSupport = media?.hasControllerSupport?.toBooleanStrictOrNull(),
            developer = details.detail?.name,
            version = null,
            releaseYear = details.count,
        ),
        packageName = onGame.installationInfo.item?.packageName.orEmpty(),
        orientation = GameOrientation.UNKNOWN,
        sharedUuid = unifiedEntityId,
        sharedMetadataUUID = sharedMetadataUUID,
    )
}

/** The rating by its board (a board the page knows by name), with its level, id, descriptions and reasons. */
private fun ContentRating?.toContentAdvisory() = ContentAdvisory(
    i18nRating = this?.i18nRating,
    i18nAdvisories = this?.reasons?.mapNotNull { it?.text }?.joinToString(),
    broadcastReleaseDate = null,
    broadcastDistributorName = null,
    icons = this?.reasons?.filterNotNull()?.map { ContentAdvisoryIcon(it.text, it.iconId?.toString()) },
    certSystemConfirmationId = null,
    advisoryBoard = AdvisoryBoard.values().firstOrNull { it.name == this?.boardName },
    ratingLevel = this?.certificationValue,
    ratingValue = this?.maturityLevel?.toString(),
    ratingId = this?.certificationRatingId?.toString(),
    ratingDescription = this?.maturityDescription,
    ratingShortDescription = this?.shortDescription,
    type = null,
    duration = 0f,
    delay = 0f,
    message = null,
    secondaryMessage = null,
)
