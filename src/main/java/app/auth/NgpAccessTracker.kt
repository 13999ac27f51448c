package app.auth

import android.content.Context
import com.netflix.mediaclient.util.PrefsStore

/** Whether a sign-out for revoked NGP access waits for the next start, as the SDK's preferences keep it. */
class NgpAccessTracker(context: Context) {
    val store = Store(context)

    class Store(val context: Context) {
        var logoutPending: Boolean = PrefsStore.getBooleanPref(context, ErrorKeyDecoder.decrypt(""))
    }
}
