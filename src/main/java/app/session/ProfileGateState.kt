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
    override fun toString(): String =
        "$toStringPrefix$mode$statusLabel$status$messageLabel$message$reasonLabel$reason$dismissibleLabel$dismissible"

    companion object {
        // The decoder is seeded before the constants below are decoded.
        init {
            StringDecoder.seed = 6368
        }

        private val messageLabel: String = StringDecoder.decode("")
        private val statusParamName: String = StringDecoder.decode("")
        private val reasonLabel: String = StringDecoder.decode("")
        private val dismissibleLabel: String = StringDecoder.decode("")
        private val toStringPrefix: String = StringDecoder.decode("")
        private val statusLabel: String = StringDecoder.decode("")
        private val modeParamName: String = StringDecoder.decode("")
    }
}
