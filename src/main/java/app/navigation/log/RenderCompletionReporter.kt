/*
 * Closes the exclusive action in ExtLogger in a way chosen by the reason, but only while
 * navigationLevel is set. It then clears navigationLevel, so a repeated call only writes a Log.a
 * message.
 */
package app.navigation.log

import com.netflix.cl.ExtLogger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class RenderCompletionReporter {

    @JvmField
    var navigationLevel: RenderNavigationLevel? = null

    fun reportCompletion(reason: RenderCompletionReason) {
        if (navigationLevel == null) {
            Log.a(navigationLogTag.logTag, NavigationLogTag.decodeString(""))
            return
        }
        // Branches follow the declaration order of RenderCompletionReason: ordinal 0 ends the
        // action, 1 cancels it, and 2 marks it as failed.
        when (reason.ordinal) {
            0 -> ExtLogger.INSTANCE.endExclusiveAction(NavigationLogTag.decodeString(""))
            1 -> ExtLogger.INSTANCE.cancelExclusiveAction(NavigationLogTag.decodeString(""))
            2 -> ExtLogger.INSTANCE.failedExclusiveAction(NavigationLogTag.decodeString(""), null)
            else -> throw NoWhenBranchMatchedException()
        }
        navigationLevel = null
    }

    companion object {
        @JvmField
        val navigationLogTag = NavigationLogTag()
    }
}
