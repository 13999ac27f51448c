/*
 * Declares suspending calls to register or revoke a notification token and to handle an incoming
 * notification event, each returning a Result whose error side is a sealed type for that
 * operation. Register and revoke share the same failure shapes: offline, timeout, a status code
 * with optional message, a wrapped throwable, an invalid response, or a GraphQL error. Event
 * handling reports only a wrapped throwable.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.Result
import com.netflix.games.messaging.notifications.NotificationEvent

internal interface NotificationsService {

  public suspend fun registerNotificationToken(
    notificationToken: NotificationToken,
  ): Result<Unit, RegisterNotificationTokenError>

  public suspend fun revokeNotificationToken(
    notificationToken: NotificationToken,
  ): Result<Unit, RevokeNotificationTokenError>

  /**
   * The raw jsonData string is passed next to the typed event, so implementations receive both
   * forms of the same notification.
   */
  public suspend fun handleNotificationEvent(
    notificationEvent: NotificationEvent,
    jsonData: String,
  ): Result<Unit, NotifyNotificationEventError>

  public sealed interface RegisterNotificationTokenError {
    public data object Offline : RegisterNotificationTokenError

    public data object Timeout : RegisterNotificationTokenError

    // message is nullable, so callers that match on Network must handle a status code with no
    // message.
    public data class Network(
      val statusCode: Int,
      val message: String?,
    ) : RegisterNotificationTokenError

    public data class System(
      val throwable: Throwable,
    ) : RegisterNotificationTokenError

    public data object InvalidResponse : RegisterNotificationTokenError

    public data class GraphQLException(
      val error: Throwable,
    ) : RegisterNotificationTokenError
  }

  public sealed interface RevokeNotificationTokenError {
    public data object Offline : RevokeNotificationTokenError

    public data object Timeout : RevokeNotificationTokenError

    public data class Network(
      val statusCode: Int,
      val message: String?,
    ) : RevokeNotificationTokenError

    public data class System(
      val throwable: Throwable,
    ) : RevokeNotificationTokenError

    public data object InvalidResponse : RevokeNotificationTokenError

    public data class GraphQLException(
      val error: Throwable,
    ) : RevokeNotificationTokenError
  }

  public sealed interface NotifyNotificationEventError {
    public data class System(
      val throwable: Throwable,
    ) : NotifyNotificationEventError
  }
}
