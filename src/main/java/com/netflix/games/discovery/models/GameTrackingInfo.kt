package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.menu.MenuCL
import org.json.JSONObject

/** The client log's tracking of a game tile: the page, the section's row, the tile's rank and the game's entity. */
data class GameTrackingInfo(
    val pageId: String,
    val row: Int,
    val rank: Int,
    val unifiedEntityId: String,
    val trackId: Int?,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put(MenuCL.decryptString(""), pageId)
        .put(MenuCL.decryptString(""), row)
        .put(MenuCL.decryptString(""), rank)
        .put(MenuCL.decryptString(""), unifiedEntityId)
        .putOpt(MenuCL.decryptString(""), trackId)
}
