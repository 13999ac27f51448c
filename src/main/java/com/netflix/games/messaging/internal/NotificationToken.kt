package com.netflix.games.messaging.internal

import com.netflix.games.Result

/** The device's push token, as the push service gave it. */
internal class NotificationToken private constructor(val value: String) {
  override fun toString(): String = value

  /** Why a text is not a token. */
  sealed interface ParseError {
    data object Blank : ParseError
  }

  companion object {
    fun parse(value: String): Result<NotificationToken, ParseError> =
      if (value.isBlank()) Result.Failure(ParseError.Blank) else Result.Success(NotificationToken(value))

    // The package's string decoder: none stands in the tree, so a hidden string stays as it is.
    fun jpK(value: String): String = value
  }
}
