package coroutines

import android.view.View
import app.achievements.notification.NotificationBase

// When the wait for the slide-out is cancelled, the notification's animation stops and it is hidden.
class SlideOutCancelHandler(private val notification: NotificationBase) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        notification.animate().cancel()
        notification.visibility = View.INVISIBLE
    }
}
