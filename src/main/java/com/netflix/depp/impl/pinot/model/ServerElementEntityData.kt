/*
 * Three element types wrap a details fragment together with section metadata and a rank. Each type
 * turns these into tracking data the first time trackingInfo is read. Each type walks its own path
 * through the fragment: cards use the header, banners use the body, and tiles use the footer. A
 * missing link on the required path gives null. Missing image data only leaves posterUrl null.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import app.format.SectionDataMarker
import app.graphql.data.DetailsFragment
import tracking.TrackingEvent
import app.compose.Element

sealed interface ServerElementEntityData : Element {
  data class CardEntityData(
    override val data: DetailsFragment,
    val sectionMetadata: SectionDataMarker,
    val rank: Int,
  ) : ServerElementEntityData {
    /**
     * Lazy computes once and caches the result, a null result included. Because it is declared in
     * the body, it is not part of the data class equals or hashCode.
     */
    private val trackingInfoLazy = lazy {
      toTrackingInfo()
    }

    val trackingInfo: TrackingInfo? by trackingInfoLazy

    // Null when the game details are missing.
    private fun toTrackingInfo(): TrackingInfo ? {
      // Header, author and onGame must all be present, or there is no tracking info.
      val statsBlock = data.header ?: return null
      val author = statsBlock.author ?: return null
      val gameDetails = author.onGame ?: return null
      val gameId = gameDetails.gameId
      // For cards, gameId becomes status and unifiedEntityId becomes tid.
      val statusCode = gameDetails.unifiedEntityId

      // The image chain is optional. When footer, icon or basicImage is missing, url stays null
      // and the event is still built.
      val footer = statsBlock.footer
      val iconBlock = footer?.icon
      val basicImage = iconBlock?.basicImage
      val url = basicImage?.first

      return TrackingEvent(
        status = gameId,
        tid = statusCode,
        section = sectionMetadata.sectionName ?: "",
        rankInSection = rank,
        numItemsInSection = sectionMetadata.itemCount,
        sectionLimit = sectionMetadata.limit,
        posterUrl = url,
      )
    }
  }

  data class BannerEntityData(
    override val data: DetailsFragment,
    val sectionMetadata: SectionDataMarker,
    val rank: Int,
  ) : ServerElementEntityData {
    private val trackingInfoLazy = lazy {
      toTrackingInfo()
    }

    val trackingInfo: TrackingInfo ? by trackingInfoLazy

    // Null when the entity detail is missing.
    private fun toTrackingInfo(): TrackingInfo ? {
      // The body pair's first half must resolve down to a detail. For example, a body whose first
      // is null returns null even if the artwork is present.
      val pairData = data.body ?: return null
      val movieOrShowRef = pairData.first ?: return null
      val itemSummary = movieOrShowRef.movieOrShowEntity ?: return null
      val linkFragment = itemSummary.detail ?: return null
      // Unlike cards, the detail's position becomes status and its id becomes tid.
      val statusCode = linkFragment.position
      val key = linkFragment.id

      val artworkWrapper = pairData.second
      val artworkWrapperImage = artworkWrapper?.artwork
      val basicImage = artworkWrapperImage?.thumbProfile
      val url = basicImage?.first

      return TrackingEvent(
        status = statusCode,
        tid = key,
        section = sectionMetadata.sectionName ?: "",
        rankInSection = rank,
        numItemsInSection = sectionMetadata.itemCount,
        sectionLimit = sectionMetadata.limit,
        posterUrl = url,
      )
    }
  }

  data class TileEntityData(
    override val data: DetailsFragment,
    val sectionMetadata: SectionDataMarker,
    val rank: Int,
  ) : ServerElementEntityData {
    private val trackingInfoLazy = lazy {
      toTrackingInfo()
    }

    val trackingInfo: TrackingInfo ? by trackingInfoLazy

    // Null when the entity detail is missing.
    private fun toTrackingInfo(): TrackingInfo? {
      // Follows the same path as banners, but starts from the footer pair.
      val pairData = data.footer ?: return null
      val movieOrShowRef = pairData.first ?: return null
      val itemSummary = movieOrShowRef.movieOrShowEntity ?: return null
      val linkFragment = itemSummary.detail ?: return null
      val statusCode = linkFragment.position
      val key = linkFragment.id

      val artworkWrapper = pairData.second
      // Tiles read verticalArtwork.basicImage where banners read artwork.thumbProfile. Either
      // missing step only nulls posterUrl.
      val artworkWrapperImage = artworkWrapper?.verticalArtwork
      val basicImage = artworkWrapperImage?.basicImage
      val url = basicImage?.first

      return TrackingEvent(
        status = statusCode,
        tid = key,
        section = sectionMetadata.sectionName ?: "",
        rankInSection = rank,
        numItemsInSection = sectionMetadata.itemCount,
        sectionLimit = sectionMetadata.limit,
        posterUrl = url,
      )
    }
  }
}
