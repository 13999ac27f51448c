/*
 * Bridges notification activity to analytics and to the backend. handleNotificationEvent turns a
 * NotificationEvent and its raw payload string into one discrete analytics event and passes it to
 * the event logger. registerNotificationToken and revokeNotificationToken follow the same two-step
 * flow inside one timeout. They first suspend until a listener attached to the agent found in the
 * ServiceMap resumes with a GraphQLRepository. They then suspend again on a token request whose
 * callback maps the GraphQL result into a Result. A null result from the timeout block becomes the
 * Timeout error.
 */
package notifications

import app.agent.ServiceMap
import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationToken
import com.netflix.games.messaging.internal.NotificationsService
import com.netflix.games.messaging.internal.NotificationsService.NotifyNotificationEventError
import com.netflix.games.messaging.internal.NotificationsService.RegisterNotificationTokenError
import com.netflix.games.messaging.internal.NotificationsService.RevokeNotificationTokenError
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msg.GraphQLResult
import com.netflix.mediaclient.service.msg.RegisterTokenRequest
import com.netflix.mediaclient.service.msg.RevokeTokenRequest
import com.netflix.mediaclient.util.LeaderboardPreviousOccurrence
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.auth.AuthAgent as GraphQLAgent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.time.Duration
import logging.LogHandler
import tracking.LocalNotificationPayload
import tracking.json.TrackingPayload

/**
 * The timeout bounds the whole register or revoke call, covering both the wait for the repository
 * and the GraphQL request.
 */
internal class NotificationsServiceImpl(
    private val context: Context,
    private val agentProvider: ServiceMap,
    private val eventLogger: Logger,
    logHandler: LogHandler,
    label: String,
    private val timeout: Duration,
) : NotificationsService, LoggingContext {
    override val logger = logHandler

    override val tag: String
        get() = O2.f_2.c("")

    /**
     * Picks one event class per NotificationEvent value and builds it from the same uptime reading
     * and tracking payload. Anything thrown while parsing, building or logging is returned as a
     * System failure instead of propagating.
     */
    override suspend fun handleNotificationEvent(
        event: NotificationEvent,
        payload: String,
    ): Result<Unit, NotifyNotificationEventError> {
        logInfo("${O2.f_2.c("")}$event${O2.f_2.c("")}$payload)")

        return try {
            // Read once before the branch, so whichever event is built carries this single clock
            // reading.
            val elapsedSystemClockTimestamp = LeaderboardPreviousOccurrence.getUptime()
            // Parsing happens inside the try, so a payload the parser rejects ends as a System
            // failure and nothing is logged.
            val eventTrackingPayload = TrackingPayload(payload)
            val discreteEvent =
                when (event) {
                    NotificationEvent.RECEIVED ->
                        PushNotificationReceived(
                            0L,
                            elapsedSystemClockTimestamp,
                            eventTrackingPayload,
                        )

                    NotificationEvent.PRESENTED ->
                        PushNotificationPresented(
                            elapsedSystemClockTimestamp,
                            eventTrackingPayload,
                        )

                    NotificationEvent.ACKNOWLEDGED ->
                        PushNotificationAcknowledged(
                            elapsedSystemClockTimestamp,
                            eventTrackingPayload,
                        )

                    NotificationEvent.DISMISSED ->
                        PushNotificationDismissed(
                            elapsedSystemClockTimestamp,
                            eventTrackingPayload,
                        )

                    // IGNORED is logged with the same event class as DISMISSED, so only the
                    // payload contents can tell the two apart downstream.
                    NotificationEvent.IGNORED ->
                        PushNotificationDismissed(
                            elapsedSystemClockTimestamp,
                            eventTrackingPayload,
                        )

                    // The same payload string is parsed a second time as a local notification
                    // payload to supply the timestamp and message fields.
                    NotificationEvent.SCHEDULED ->
                        LocalNotificationPayload(payload).let {
                            LocalNotificationScheduled(
                                it.timestamp,
                                it.message,
                                elapsedSystemClockTimestamp,
                                eventTrackingPayload,
                            )
                        }
                }

            eventLogger.logEvent(discreteEvent)

            Result.Success(Unit)
        } catch (error: Throwable) {
            Result.Failure(NotifyNotificationEventError.System(error))
        }
    }

    /**
     * Returns Success only when the backend response matches the expected value. An unexpected
     * response gives InvalidResponse, a GraphQL error gives GraphQLException, and errors caught
     * while obtaining the repository give System. When the timeout expires, withTimeoutOrNull
     * yields null and the elvis turns it into Timeout.
     */
    override suspend fun registerNotificationToken(
        token: NotificationToken,
    ): Result<Unit, RegisterNotificationTokenError> =
        withTimeoutOrNull(timeout) {
            logInfo("${O2.f_2.c("")}$token)")

            // Wait until the GraphQL agent hands out its repository
            val graphQLRepository =
                try {
                    // The coroutine stays suspended until the listener resumes the continuation.
                    // If no agent is registered, the exception is thrown from inside the block,
                    // leaves suspendCancellableCoroutine and is caught just below.
                    suspendCancellableCoroutine<GraphQLRepository> { continuation ->
                        val listener = AgentReadyContinuation(continuation)
                        val agent =
                            agentProvider.findAgent(GraphQLAgent::class.java)
                                ?: throw IllegalStateException(
                                    O2.f_2.c("") + GraphQLAgent::class.java.simpleName,
                                )
                        Log.d(O2.f_2.c(""), "${O2.f_2.c("")}$listener${O2.f_2.c("")}${agent.agentName}")
                        agent.addListener(listener)
                    }
                } catch (error: Throwable) {
                    // Returning a non-null Failure from the timeout lambda keeps the elvis at the
                    // end from reporting this case as Timeout.
                    return@withTimeoutOrNull Result.Failure(RegisterNotificationTokenError.System(error))
                }

            // Bridges the callback-based request into the coroutine. The callback maps the result
            // and resumes the continuation with it, and execute starts the request after the
            // callback is attached.
            suspendCancellableCoroutine<Result<Unit, RegisterNotificationTokenError>> { continuation ->
                RegisterTokenRequest(token.value, context, graphQLRepository) { result ->
                    when (result) {
                        is GraphQLResult.Success -> {
                            // Only this exact response string counts as success; any other
                            // successful GraphQL payload is logged and treated as invalid.
                            if (result.response == O2.f_2.c("")) {
                                logInfo(O2.f_2.c(""))

                                Result.Success(Unit)
                            } else {
                                logError("${O2.f_2.c("")}${result.response}")

                                Result.Failure(RegisterNotificationTokenError.InvalidResponse)
                            }
                        }

                        is GraphQLResult.Failure -> {
                            logError("${O2.f_2.c("")}${result.error}${O2.f_2.c("")}")

                            Result.Failure(
                                RegisterNotificationTokenError.GraphQLException(
                                    result.error,
                                ),
                            )
                        }
                    }.also {
                        // Resumes the suspended caller with the mapped Result, which becomes the
                        // value of the timeout block.
                        continuation.resume(it)
                    }
                }.execute()
            }
        } ?: Result.Failure(RegisterNotificationTokenError.Timeout)

    /**
     * Same flow and error mapping as registerNotificationToken, except that the revoke request is
     * built without the Context.
     */
    override suspend fun revokeNotificationToken(
        token: NotificationToken,
    ): Result<Unit, RevokeNotificationTokenError> =
        withTimeoutOrNull(timeout) {
            logInfo("${O2.f_2.c("")}$token)")

            // Wait until the GraphQL agent hands out its repository
            val graphQLRepository =
                try {
                    // Suspends until the agent's listener supplies the repository. A missing agent
                    // throws here and becomes a System failure below.
                    suspendCancellableCoroutine<GraphQLRepository> { continuation ->
                        val listener = AgentReadyContinuation(continuation)
                        val agent =
                            agentProvider.findAgent(GraphQLAgent::class.java)
                                ?: throw IllegalStateException(
                                    O2.f_2.c("") + GraphQLAgent::class.java.simpleName,
                                )
                        Log.d(O2.f_2.c(""), "${O2.f_2.c("")}$listener${O2.f_2.c("")}${agent.agentName}")
                        agent.addListener(listener)
                    }
                } catch (error: Throwable) {
                    // Like the register path, this early return is non-null, so it is never
                    // reported as Timeout.
                    return@withTimeoutOrNull Result.Failure(RevokeNotificationTokenError.System(error))
                }

            suspendCancellableCoroutine<Result<Unit, RevokeNotificationTokenError>> { continuation ->
                RevokeTokenRequest(token.value, graphQLRepository) { result ->
                    when (result) {
                        is GraphQLResult.Success -> {
                            // Any response other than this expected string is mapped to
                            // InvalidResponse.
                            if (result.response == O2.f_2.c("")) {
                                logInfo(O2.f_2.c(""))

                                Result.Success(Unit)
                            } else {
                                logError("${O2.f_2.c("")}${result.response}")

                                Result.Failure(RevokeNotificationTokenError.InvalidResponse)
                            }
                        }

                        is GraphQLResult.Failure -> {
                            logError("${O2.f_2.c("")}${result.error}${O2.f_2.c("")}")

                            Result.Failure(RevokeNotificationTokenError.GraphQLException(result.error))
                        }
                    }.also {
                        // Resumes the caller with the mapped Result.
                        continuation.resume(it)
                    }
                }.execute()
            }
        } ?: Result.Failure(RevokeNotificationTokenError.Timeout)

    companion object
}
