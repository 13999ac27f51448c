/*
 * Ends view sessions that are tracked per activity navigation level, and hands session starts
 * straight to the holder. endViewSession does its work while holding a lock on the holder. It
 * finds the activity's level, may ask the holder to close the view, and removes the matching entry
 * from that level's list. If that entry has a live session id, it ends the activity's render
 * session and the logger session, then sets the id to -1. Both methods cast the interface argument
 * to LogHolder.
 */
package app.navigation

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.navigation.log.LogHolder
import app.navigation.log.ViewSessionEntry

object NavigationSessionTracker {
    // Lazily built table used to decode the string constants below
    private var keyTable: CharArray? = null

    /**
     * Properties are initialised in declaration order, so keyTable is already set to null when
     * these decode calls run.
     */
    private val levelLogText: String = decode("")
    private val sessionLogSuffix: String = decode("")
    private val viewLogText: String = decode("")
    private val fallbackText: String = decode("")
    private val sessionLogPrefix: String = decode("")

    /**
     * Passes the call straight to the holder, and the cast throws ClassCastException if the
     * argument is not a LogHolder.
     */
    @JvmStatic
    fun startViewSession(
        logHolder: NavigationSessionTrackerInterface,
        activity: NetflixActivity,
        view: AppView,
        trackingInfo: TrackingInfo? = null
    ) {
        (logHolder as LogHolder).startViewSession(activity, view, trackingInfo)
    }

    @JvmStatic
    fun endViewSession(
        logHolder: NavigationSessionTrackerInterface,
        activity: NetflixActivity,
        view: AppView,
        trackingInfo: TrackingInfo? = null,
        closeAllPreviousViewSessions: Boolean = true
    ) {
        // Holding the holder's lock makes the level lookup, list removal and id reset one step for
        // any code that locks the same holder.
        synchronized(logHolder as LogHolder) {
            val navigationLevel = logHolder.navigationLevels[activity]
            if (navigationLevel == null) {
                // If the activity has no registered level, the call only logs a warning and closes
                // nothing.
                Log.warn(LogHolder.log.logTag, (levelLogText + activity) ?: fallbackText)
            } else {
                // Close the view session when there is more than one navigation level or more than one view session on this level
                if (logHolder.levelViewSessions.size > 1 || (logHolder.levelViewSessions[navigationLevel]?.size ?: 0) > 1) {
                    logHolder.closeViewSession(view, null, trackingInfo)
                }

                val viewSessions = logHolder.levelViewSessions[navigationLevel]

                var viewSession: ViewSessionEntry? = null

                // e.g. list with UIViews added in this order: A,B,C. To find the last one added to the list we
                // iterate the reversed list (start from the end).
                if (closeAllPreviousViewSessions) {
                    viewSession = viewSessions?.asReversed()?.firstOrNull { it.view == view }
                } else {
                    // Without that flag the earliest match is taken, so with A,B,A in the list the
                    // first A is removed.
                    viewSession = viewSessions?.firstOrNull { it.view == view }
                }

                if (viewSession == null) {
                    Log.warn(LogHolder.log.logTag, (viewLogText + view) ?: fallbackText)
                } else {
                    // The entry leaves the level list before the session work below, so it is gone
                    // even if that work throws.
                    viewSessions?.remove(viewSession)

                    with(viewSession) {
                        // An id of -1 marks an entry with no live session, so a second end on the
                        // same entry does nothing here.
                        if (sessionId != -1L) {
                            activity.endRenderNavigationLevelSession(RenderCompletionReason.VIEW_SESSION_ENDED)
                            val logger = Logger.INSTANCE
                            // When the logger is disabled, the render session still ends and the
                            // id is still reset, but no logger session is ended.
                            if (!logger.isDisabled()) {
                                Log.debug(LogHolder.log.logTag, (sessionLogPrefix + sessionId + sessionLogSuffix) ?: fallbackText)
                                logger.endSession(sessionId)
                            }
                            sessionId = -1L
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the 32767-entry table on the first call and caches it in keyTable, then maps each
     * character through the table entry at the same position using xor.
     */
    private fun decode(text: String): String {
        var table = keyTable
        if (table == null) {
            table = CharArray(32767)
            var value = 3
            for (index in 0 until 32767) {
                value = (value + (value xor index) + 45) % 63
                table[index] = value.toChar()
            }
            keyTable = table
        }
        val result = CharArray(text.length)
        val source = text.toCharArray()
        for (index in 0 until text.length) {
            result[index] = (result[index].code + (source[index].code xor table[index].code)).toChar()
        }
        return String(result)
    }
}
