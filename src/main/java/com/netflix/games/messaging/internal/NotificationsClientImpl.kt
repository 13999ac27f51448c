/*
 * Connects user login and logout, push token registration and incoming notification events to a
 * backend service, running suspending work in coroutines on the injected context, which defaults
 * to the IO dispatcher. A token string is parsed, persisted to the store and cached, then sent to
 * the service only while a user is logged in: registered if system notifications are enabled,
 * revoked otherwise. On login the cached token, or failing that the stored one, goes through that
 * same path. On logout the cached token is revoked.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.unwrapOrDefault
import com.netflix.games.unwrapOrNull
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NotificationsClientImpl(
  private val notificationsStore: NotificationsStore,
  private val notificationsService: NotificationsService,
  private val notificationManager: NotificationManager,
  private val userStatusNotifier: UserStatusNotifier,
  override val logger: Logger,
  override val tag: String = NotificationToken.jpK(""),
  override val coroutineContext: CoroutineContext = Dispatchers.IO
) : NotificationsApi, CoroutineScope, LoggingContext {
  companion object {
    const val TAG = ""
  }

  interface UserStatusNotifier {
    fun registerCallbacks(callbacks: Callbacks)

    interface Callbacks {
      fun onUserLogin()

      fun onUserLogout()
    }
  }

  private var isUserLoggedIn = false
  private var notificationToken: NotificationToken? = null

  init {
    userStatusNotifier.registerCallbacks(object : UserStatusNotifier.Callbacks {
      override fun onUserLogin() {
        isUserLoggedIn = true
        launch {
          // Copied into a local so the null check and the later use see the same token, even if
          // the field changes meanwhile.
          val notificationToken = notificationToken
          if (notificationToken == null) {
            registerStoredNotificationToken()
          } else {
            doRegisterNotificationToken(notificationToken)
          }
        }
      }

      override fun onUserLogout() {
        isUserLoggedIn = false
        launch {
          // With no cached token there is nothing to revoke; the store is not consulted here.
          val notificationToken = notificationToken ?: return@launch
          notificationsService.revokeNotificationToken(notificationToken).logFailure()
        }
      }
    })
  }

  private suspend fun doNotifyNotificationEvent(
    notificationEvent: NotificationEvent,
    jsonData: String
  ) {
    logInfo(
      NotificationToken.jpK("") + notificationEvent + NotificationToken.jpK("") + jsonData + ""
    )
    notificationsService.handleNotificationEvent(notificationEvent, jsonData).logFailure()
  }

  private suspend fun doRegisterNotificationToken(notificationToken: NotificationToken) {
    logInfo(NotificationToken.jpK("") + notificationToken + "")
    // Persisted and cached before the login check, so a token received while logged out is still
    // available when a later login replays it.
    notificationsStore.writeNotificationToken(notificationToken).logFailure()
    this.notificationToken = notificationToken
    if (!isUserLoggedIn) {
      return
    }

    val areNotificationsEnabled =
      notificationManager.areNotificationsEnabled().unwrapOrDefault(false)
    logInfo(NotificationToken.jpK("") + areNotificationsEnabled)
    if (areNotificationsEnabled) {
      notificationsService.registerNotificationToken(notificationToken).logFailure()
      return
    }

    notificationsService.revokeNotificationToken(notificationToken).logFailure()
  }

  private suspend fun registerStoredNotificationToken() {
    logInfo(NotificationToken.jpK(""))
    val notificationToken: NotificationToken? =
      notificationsStore.readNotificationToken().logFailure().unwrapOrNull()
    if (notificationToken == null) {
      return
    }
    doRegisterNotificationToken(notificationToken)
  }

  /**
   * Returns at once; the service call runs later in its own coroutine.
   */
  override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
    logInfo(
      NotificationToken.jpK("") + notificationEvent + NotificationToken.jpK("") + jsonData + ""
    )
    launch {
      doNotifyNotificationEvent(notificationEvent, jsonData)
    }
  }

  override fun registerNotificationToken(notificationToken: String) {
    logInfo(NotificationToken.jpK("") + notificationToken + "")
    val token: NotificationToken? =
      NotificationToken.parse(notificationToken).logFailure().unwrapOrNull()
    if (token == null) {
      return
    }
    launch {
      doRegisterNotificationToken(token)
    }
  }
}
