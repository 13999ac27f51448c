package com.netflix.depp.impl.pinot.model

import app.format.SectionDataMarker
import app.graphql.data.DetailsFragment

/** Makes the entity element of a section's edge from the block its fragment holds: game card, banner or tile. */
object ServerElementEntityFactory {
    @JvmStatic
    fun create(entity: DetailsFragment, section: SectionDataMarker, rank: Int): ServerElementEntityData? = when {
        entity.header != null -> ServerElementEntityData.CardEntityData(entity, section, rank)
        entity.body != null -> ServerElementEntityData.BannerEntityData(entity, section, rank)
        entity.footer != null -> ServerElementEntityData.TileEntityData(entity, section, rank)
        else -> null
    }
}
