/*
 * Answers whether the app may post notifications by asking the AndroidX compatibility manager,
 * built once from the given context, and wrapping its answer or any thrown error in a Result. The
 * logger passed in serves the LoggingContext logging.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationManager
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import logging.LogHandler

/**
 * Wrap calls to [android.app.NotificationManager] via the libraries [NotificationManagerCompat].
 *
 */
internal class CompatNotificationManager(
    context: Context,
    logger: LogHandler,
    // Not stored: the logging tag below is fixed.
    tag: String
) : NotificationManager, LoggingContext {

    override val logger: Logger = logger

    /**
     * Computed on each read, so the constructor's tag argument is never used.
     */
    override val tag: String
        get() = O2.f_2.c("")

    private val notificationManagerCompat: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    override fun areNotificationsEnabled(): Result<Boolean, NotificationManager.AreNotificationsEnabledError> {
        logInfo(O2.f_2.c(""))
        // Catching Throwable turns any failure, not only exceptions, into a System failure instead
        // of reaching the caller.
        return try {
            Result.Success(notificationManagerCompat.areNotificationsEnabled())
        } catch (t: Throwable) {
            Result.Failure(NotificationManager.AreNotificationsEnabledError.System(t))
        }
    }

    companion object
}
