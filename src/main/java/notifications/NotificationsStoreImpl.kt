/*
 * Persists one notification token string under a fixed key in app-private SharedPreferences and
 * reads it back as a parsed NotificationToken. Reads and writes report their outcome as Result
 * values, and any thrown error becomes a System failure.
 */
package notifications

import android.content.Context
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationToken
import com.netflix.games.messaging.internal.NotificationsStore
import com.netflix.games.messaging.internal.NotificationsStore.ReadNotificationTokenError
import com.netflix.games.messaging.internal.NotificationsStore.WriteNotificationTokenError
import com.netflix.games.util.LoggingContext
import logging.LogHandler

internal class NotificationsStoreImpl(
    context: Context,
    logHandler: LogHandler,
    label: String,
) : NotificationsStore, LoggingContext {
    override val logger = logHandler

    override val tag: String
        get() = O2.f_2.c("")

    /**
     * Opened once at construction with MODE_PRIVATE, so only this app can read the stored token.
     */
    private val preferences =
        context.getSharedPreferences(
            O2.f_2.c(""),
            Context.MODE_PRIVATE,
        )

    /**
     * A missing key yields NotSet. A stored string that NotificationToken.parse rejects yields
     * ParseError carrying the parser's error. A thrown exception yields System.
     */
    override suspend fun readNotificationToken(): Result<NotificationToken, ReadNotificationTokenError> {
        logInfo(O2.f_2.c(""))

        return try {
            preferences
                .getString(O2.f_2.c(""), null)
                ?.let { token ->
                    when (val result = NotificationToken.parse(token)) {
                        is Result.Success -> Result.Success(result.value)
                        is Result.Failure -> Result.Failure(ReadNotificationTokenError.ParseError(result.error))
                    }
                } ?: Result.Failure(ReadNotificationTokenError.NotSet)
        } catch (error: Throwable) {
            Result.Failure(ReadNotificationTokenError.System(error))
        }
    }

    override suspend fun writeNotificationToken(token: NotificationToken): Result<Unit, WriteNotificationTokenError> {
        logInfo("${O2.f_2.c("")}$token)")

        return try {
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            // Success therefore means the write was queued, and later disk errors are not reported
            // here.
            preferences
                .edit()
                .putString(O2.f_2.c(""), token.value)
                .apply()

            Result.Success(Unit)
        } catch (error: Throwable) {
            Result.Failure(WriteNotificationTokenError.System(error))
        }
    }

    companion object
}
