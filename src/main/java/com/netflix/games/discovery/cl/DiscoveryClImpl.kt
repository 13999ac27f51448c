/*
 * Builds event objects and hands each to the shared Logger instance. Presentation events are
 * deduplicated through an in-memory set that clearSeen empties. Error texts and the companion's
 * key come from decodeString, which builds a character table into a file-level variable on first
 * use and reuses it afterwards.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import logging.KeyedBase
import app.tracking.ConfigHolder
import app.tracking.ConfigSource
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryClImpl : DiscoveryCl {
    /**
     * Holds TrackingInfo already reported as presented, compared by TrackingInfo equality.
     */
    private val seenTracking = mutableSetOf<TrackingInfo>()
    private val enabled = AtomicBoolean(false)
    private val eventSink = ConfigSource()
    private val errorSink = ConfigHolder(eventSink)

    override fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    override fun logSelection(appView: AppView, commandValue: CommandValue) {
        Logger.INSTANCE.logEvent(
            Selected(appView, null, commandValue, null)
        )
    }

    override fun logPresented(trackingInfo: TrackingInfo) {
        // add returns false for a duplicate, so the same TrackingInfo logs Presented once until
        // clearSeen runs.
        if (seenTracking.add(trackingInfo)) {
            Logger.INSTANCE.logEvent(
                Presented(AppView.boxArt, false, trackingInfo)
            )
        }
    }

    override fun logSharedMetadata(sharedMetadataId: String, sharedMetadataTrackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(
            CrossPlatformSharedMetadata(
                sharedMetadataId,
                sharedMetadataTrackingInfo
            )
        )
    }

    override fun logError(errorMessage: String, throwable: Throwable?) {
        val detail = decodeString("") + errorMessage
        // With no throwable, or one whose message is null, the decoded default text is used.
        val message = throwable?.message ?: decodeString("")
        // The error type is network whatever the cause.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.network,
                ErrorDetails(message, message, true, null, arrayOf(detail)),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    override fun clearSeen() {
        seenTracking.clear()
    }

    override fun logSelectCommand(trackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(
            Selected(
                AppView.boxArt,
                null,
                CommandValue.SelectCommand,
                trackingInfo
            )
        )
    }

    override fun logLocal(debug: String, throwable: Throwable?) {
        // A null throwable appears as the text null in the message.
        Log.d(logTag, "$debug $throwable")
    }

    companion object : KeyedBase(decodeString(""))
}

private var keyTable: CharArray? = null

// Decodes strings stored in scrambled form, building the key table on first use.
fun decodeString(s: String): String {
    if (keyTable == null) {
        // Only 32767 positions have key characters, so longer inputs would index past the table.
        val table = CharArray(32767)
        var key = 3
        for (i in 0 until 32767) {
            // The % 63 keeps each key in 0..62, and each step depends on the previous key and the
            // index.
            key = (key + (key xor i) + 108) % 63
            table[i] = key.toChar()
        }
        keyTable = table
    }
    val table = keyTable!!
    val result = CharArray(s.length)
    val input = s.toCharArray()
    for (i in s.indices) {
        // result starts zero-filled, so each output char is the input char XOR the table char at
        // the same index.
        result[i] = (result[i].code + (input[i].code xor table[i].code)).toChar()
    }
    return String(result)
}
