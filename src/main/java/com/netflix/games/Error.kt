package com.netflix.games

/** An SDK error: one of the [com.netflix.games.errors.ErrorCodes] and a message. */
data class Error(val code: Int, val message: String?)
