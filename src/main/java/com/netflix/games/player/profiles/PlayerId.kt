/*
 * Wraps a non-blank player id; the private constructor leaves parse as the only way to make one.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Result

/** A player id that is not blank. */
@JvmInline
value class PlayerId private constructor(val value: String) {
    enum class ParseError { BLANK }

    companion object {
        /**
         * Text of only spaces, such as "  ", also fails with BLANK.
         */
        fun parse(value: String): Result<PlayerId, ParseError> =
            if (value.isBlank()) Result.Failure(ParseError.BLANK) else Result.Success(PlayerId(value))
    }
}
