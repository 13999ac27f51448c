/*
 * Contract for discovery logging: ids, selection, presentation, shared-metadata and error events,
 * plus local debug output.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    fun generateId(): String
    fun logSelection(appView: AppView, commandValue: CommandValue)
    fun logPresented(trackingInfo: TrackingInfo)
    fun logSharedMetadata(sharedMetadataId: String, sharedMetadataTrackingInfo: TrackingInfo)
    /**
     * The throwable defaults to null, so callers may pass only a message.
     */
    fun logError(errorMessage: String, throwable: Throwable? = null)
    fun clearSeen()
    fun logSelectCommand(trackingInfo: TrackingInfo)
    fun logLocal(debug: String, throwable: Throwable? = null)
}
