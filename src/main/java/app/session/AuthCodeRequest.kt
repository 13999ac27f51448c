/*
 * Tracks one player auth-code request as logged events: construction records a start event and a
 * timestamp, fetchAuthCode resolves the code and logs an end event with the elapsed time, and
 * logError logs a failure event timed the same way. Every event carries the same random request id
 * and the player id, so the start, end and error events of one request can be joined.
 */
package app.session

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.service.user.UserAgent
import app.tracking.ConfigNode
import app.games.Clock
import app.graphql.GraphQLAuthCodeFetcher
import java.util.UUID

class AuthCodeRequest(private val eventSink: ConfigNode, private val playerId: String) : AuthCodeRequestor {
    /**
     * Captured once at construction, and both the end and error events subtract it from the
     * current time, so durations count from when the request object was created rather than from
     * when fetchAuthCode was called.
     */
    private val startTime: Long = Clock.now()
    /**
     * Random per instance, so two requests for the same player still get distinct ids.
     */
    private val requestId = UUID.randomUUID().toString()

    init {
        logStart()
    }

    override suspend fun fetchAuthCode(agent: UserAgent): NetflixResult<String> {
        // A missing current profile short-circuits to PLAYER_NOT_SELECTED without building a
        // fetcher, and the end event below is still logged for that case.
        val result = if (agent.currentProfile == null) {
            NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
        } else {
            GraphQLAuthCodeFetcher(agent.graphQLRepository, this).fetch()
        }

        val endTime = System.currentTimeMillis()
        // On success the error message and code fields are both null, and the code is turned into
        // a string only when an error is present.
        val event = GetPlayerAuthCodeEnd(
            result.error?.message,
            false,
            1L,
            result.error?.code?.toString(),
            endTime - startTime,
            requestId,
            playerId
        )
        Logger.logEvent(event)

        return result
    }

    fun logStart() {
        val event = GetPlayerAuthCode(
            requestId,
            playerId
        )
        Logger.logEvent(event)
    }

    fun logError(code: Int, message: String?, details: String?) {
        val endTime = System.currentTimeMillis()
        val event = GetPlayerAuthCodeError(
            1L,
            endTime - startTime,
            requestId,
            ErrorType.identity,
            ErrorDetails(
                message,
                code.toString(),
                false,
                details,
                null
            ),
            playerId
        )
        Logger.logEvent(event)
    }

    companion object {
        // The decoder is seeded before the constants below are decoded.
        init {
            LoginResultCallback.scratchState = 6368
        }

        private val stateErrorMessage: String = LoginResultCallback.decodeString("")
        private val clockParamName: String = LoginResultCallback.decodeString("")
        private val eventParamName: String = LoginResultCallback.decodeString("")
        private val requestIdMessage: String = LoginResultCallback.decodeString("")
        private val sinkParamName: String = LoginResultCallback.decodeString("")
    }
}
