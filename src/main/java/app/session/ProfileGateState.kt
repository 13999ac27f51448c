/*
 * Holds the profile gate mode and its status, with an optional message, reason and dismissible
 * flag that default to null, null and false. Its toString renders every field in declaration
 * order.
 */
package app.session

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * Profile gate state for the UI.
 */
data class ProfileGateState(
    val mode: ProfileGateMode,
    val status: Status,
    val message: String? = null,
    val reason: ProfileGateReason? = null,
    val dismissible: Boolean = false
) {
    /**
     * Replaces the generated data class toString by joining the companion's label strings with
     * each field value in turn. The mode follows the prefix directly, and a null message or reason
     * prints as null.
     */
    override fun toString(): String =
        "$toStringPrefix$mode$statusLabel$status$messageLabel$message$reasonLabel$reason$dismissibleLabel$dismissible"

    companion object {
        // The decoder is seeded before the constants below are decoded.
        init {
            LoginResultCallback.scratchState = 6368
        }

        private val messageLabel: String = LoginResultCallback.decodeString("")
        private val statusParamName: String = LoginResultCallback.decodeString("")
        private val reasonLabel: String = LoginResultCallback.decodeString("")
        private val dismissibleLabel: String = LoginResultCallback.decodeString("")
        private val toStringPrefix: String = LoginResultCallback.decodeString("")
        private val statusLabel: String = LoginResultCallback.decodeString("")
        private val modeParamName: String = LoginResultCallback.decodeString("")
    }
}
