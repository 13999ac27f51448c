/*
 * Saves one notification token and reads it back through suspending calls that return a Result. A
 * read separates a token never stored (NotSet), stored data that fails NotificationToken parsing,
 * and other throwables, while a write reports only a wrapped throwable.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.Result

internal interface NotificationsStore {
  public suspend fun writeNotificationToken(
    notificationToken: NotificationToken,
  ): Result<Unit, WriteNotificationTokenError>

  public suspend fun readNotificationToken(): Result<NotificationToken, ReadNotificationTokenError>

  public sealed interface WriteNotificationTokenError {
    public data class System(
      val throwable: Throwable,
    ) : WriteNotificationTokenError
  }

  public sealed interface ReadNotificationTokenError {
    public object NotSet : ReadNotificationTokenError

    public data class ParseError(
      val error: NotificationToken.ParseError,
    ) : ReadNotificationTokenError

    public data class System(
      val throwable: Throwable,
    ) : ReadNotificationTokenError
  }
}
