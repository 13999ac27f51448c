package app.error

import app.status.MessageStatus

/**
 * The outcome of the access check: the status when the server could not be asked, else the renewed token and its
 * expiry, the gamer access token, and the error the server gave (a reason, or an action to take).
 */
class ApiResult(
    @JvmField val status: MessageStatus?,
    @JvmField val token: String?,
    @JvmField val expiry: Double?,
    @JvmField val gamerAccessToken: String?,
    @JvmField val errorReason: ErrorReason?,
    @JvmField val actionError: ActionError?,
)
