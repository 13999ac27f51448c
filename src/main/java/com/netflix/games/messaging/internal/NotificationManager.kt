package com.netflix.games.messaging.internal

import com.netflix.games.Result

/** Whether the player lets the app show notifications. */
internal interface NotificationManager {
  fun areNotificationsEnabled(): Result<Boolean, AreNotificationsEnabledError>

  sealed interface AreNotificationsEnabledError {
    data class System(val throwable: Throwable) : AreNotificationsEnabledError
  }
}
