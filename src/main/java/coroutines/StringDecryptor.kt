package coroutines

import app.achievements.notification.NotificationBase

// When the wait for the slide-in is cancelled, the notification's animation stops.
class StringDecryptor(private val notification: NotificationBase) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        notification.animate().cancel()
    }
}
