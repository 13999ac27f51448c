package app.account

import com.netflix.mediaclient.android.app.Status

/** Told when the sign-out request ends, with the server's message and the outcome. */
interface LogoutRequestCallback {
    fun onLogoutRequestDone(message: String?, res: Status)
}
