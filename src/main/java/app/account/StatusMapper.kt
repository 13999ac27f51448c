package app.account

import app.error.StringDecoder
import app.status.MessageStatus
import com.netflix.mediaclient.StatusCode

/** The status for the action the server asks of the client (sign out, pick a profile again), with its message. */
object StatusMapper {
    lateinit var logoutAction: String
    lateinit var reselectProfileAction: String

    init {
        logoutAction = StringDecoder.decodeString("")
        reselectProfileAction = StringDecoder.decodeString("")
    }

    @JvmStatic
    fun fromAction(action: String, message: String?): MessageStatus {
        val status = MessageStatus(
            when (action) {
                logoutAction -> StatusCode.ACCOUNT_ERROR
                reselectProfileAction -> StatusCode.PROFILE_ERROR
                else -> StatusCode.GENERIC_FAILURE
            }
        )
        if (message != null) {
            status.message = message
            status.retryable = true
        }
        return status
    }
}
