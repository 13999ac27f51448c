/*
 * Runs a message-security session for license traffic and turns server replies into follow-up
 * work. start builds the session from the device authentication, user and auth agents, then calls
 * fetchLicenses, which either sends a request synchronously or schedules initTask in a coroutine.
 * sendRequest builds a payload, sends it with up to four attempts, extracts optional response
 * data, then reads the reply for a retry directive, an action object and a server time. The
 * retryCount field and the RetryPolicy backoff state are shared by every retry path, and
 * retryCount is checked against a limit of 5. Because session is lateinit, it has to be assigned
 * in start before sendRequest, isStored, renameEntity, fetchLicenses or flushStore run.
 */
package app.provider

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.agent.BaseAgent
import app.agent.ServiceMap
import app.agent2.LazySessionHolder
import app.auth.ConfigAgent
import app.msl.MslSession
import obvira.AuthHolder
import app.payload.MslPayload
import app.auth.AuthAgent as PlatformAuthAgent
import app.reporting.ErrorMapper
import app.reporting.StatusReporter
import app.request.MslRequestAttempt
import app.retry.KeyValidator
import app.retry.RetryPolicy
import app.status.StatusBase
import app.status.StatusCodeStatus
import app.status.StatusCodes
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ZenvaDexCompanion as BytesCodec
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.mediaclient.util.StatusChecker
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.LeaderboardPreviousOccurrence as UptimeTracker
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import errors.k_2

/**
 * The statusReporter argument is kept as the ErrorMapper that mapped errors and unhandled
 * throwables are reported to or converted through. The list argument goes straight to BaseAgent.
 */
class MslLicenseAgent(
    context: PlatformClientContext,
    statusReporter: StatusReporter,
    list: List<String>
) : BaseAgent(context, list),
    LicenseHandler,
    StringTable {

    // region Companion
    companion object {
        /**
         * Each agent gets one policy, and its currentInterval is changed in place. Because of
         * that, backoff delays keep growing across separate sendRequest calls instead of starting
         * over.
         */
        private fun createRetryPolicy(): RetryPolicy = RetryPolicy()
    }
    // endregion

    // region Members
    private val statusListener: ErrorMapper = statusReporter
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Shared backoff state for action 2 retries. startNanos and maxElapsedMillis set how long
     * retrying stays allowed, and currentInterval grows with each retry.
     */
    private val retryPolicy: RetryPolicy = createRetryPolicy()
    private val agentName = NullMessages.decode("")
    /**
     * Assigned only in start after MslSession construction succeeds. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: MslSession
    /**
     * Counts retries across the retry directive, action 2 and error 207003 in start. Each path
     * pre-increments it and compares it with 5, and nothing in this class resets it, so the limit
     * covers the agent's whole lifetime.
     */
    var retryCount = 0

    /**
     * Runs a non-immediate request with no entity and no data. It catches and logs every throwable
     * so a scheduled retry cannot fail inside the coroutine that runs it.
     */
    private val initTask = Runnable {
        try {
            sendRequest(null, null, false)
        } catch (t: Throwable) {
            Log.exceptionFormat(NullMessages.decode(""), t, NullMessages.decode(""))
        }
    }
    // endregion

    private val platformAgentLazy: Lazy<LazySessionHolder?> = lazy {
        getAgentManager().findAgent(LazySessionHolder::class.java) as LazySessionHolder?
    }
    /**
     * Resolved by name on first access. The non-null cast throws if the agent map has no entry or
     * holds another type.
     */
    private val userAgentLazy: Lazy<UserAgent> = lazy {
        getAgentManager().agentsByName[NullMessages.decode("")] as UserAgent
    }
    /**
     * Resolved by name on first access, like userAgentLazy. start reads it to build the
     * ServerAuthenticationData entity.
     */
    private val deviceAuthAgentLazy: Lazy<DeviceAuthAgent> = lazy {
        getAgentManager().agentsByName[NullMessages.decode("")] as DeviceAuthAgent
    }
    /**
     * Used only to supply the session id attached to each reported error.
     */
    private val configAgentLazy: Lazy<ConfigAgent> = lazy {
        getAgentManager().findAgent(ConfigAgent::class.java) as ConfigAgent
    }

    // region Error handling (Status/Code)
    fun reportError(status: Status, uid: String?, throwable: Throwable?) {
        // Throws ClassCastException if the Status is not a StatusBase. Every caller here passes
        // values from StatusCodes or statusListener.toStatus.
        val statusBase = status as StatusBase
        // Sends one ErrorOccurred event of type drm. It carries the numeric code value, the code
        // name, the stack trace of the throwable if one was given, and the uid as the session id.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null, ErrorType.drm,
                ErrorDetails(
                    statusBase.statusCode.value.toString(),
                    statusBase.statusCode.name,
                    null,
                    Log.stackTraceOf(throwable),
                    null
                ), uid
            )
        )
    }

    /**
     * Maps three known server error families to status codes and reports each one to
     * statusListener before returning it. Any other header returns null, which start treats as
     * unhandled and lets through to its ready path.
     */
    fun mapMslError(e: MslErrorException): StatusCodeStatus? {
        // The header value is compared with each numeric code through StatusChecker.matchesStatus,
        // in the order shown. The first match wins.
        val header = e.a
        when {
            StatusChecker.matchesStatus(header, 207007) -> {
                Log.debug(
                    NullMessages.decode(""),
                    NullMessages.decode("")
                )
                // This is the only mapping that is reported without the exception attached.
                statusListener.report(StatusCode.MSL_ERROR_207007, null)
                return StatusCodes.MSL_ERROR_207007
            }
            // Two different server codes fall into the same 204042 status.
            StatusChecker.matchesStatus(header, 204042) || StatusChecker.matchesStatus(header, 207014) -> {
                Log.debug(
                    NullMessages.decode(""),
                    NullMessages.decode("")
                )
                statusListener.report(StatusCode.MSL_ERROR_204042, e)
                return StatusCodes.MSL_ERROR_204042
            }
            StatusChecker.matchesStatus(header, 207004) -> {
                Log.debug(
                    NullMessages.decode(""),
                    NullMessages.decode("")
                )
                statusListener.report(StatusCode.MSL_ERROR_207004, e)
                return StatusCodes.MSL_ERROR_207004
            }
            else -> {
                return null
            }
        }
    }
    // endregion

    // region SendRequest
    @Throws(MslException::class)
    fun sendRequest(entityId: String?, requestData: ByteArray?, immediate: Boolean): ByteArray? {
        val payload: MslPayload
        if (requestData != null) {
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("")
            )
            // With request data, the session wraps those bytes into the payload. The non-null
            // assertion throws NullPointerException if buildPayload returns null.
            payload = session.buildPayload(requestData)!!
        } else {
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("")
            )
            // With no request data, the session builds the payload from null. The same non-null
            // assertion applies.
            payload = session.buildPayload(null as ByteArray?)!!
        }
        Log.debug(
            NullMessages.decode(""),
            (NullMessages.decode("") + entityId + NullMessages.decode("") + payload)
        )
        // Monotonic start time. Its difference with the later reading gives the round trip, which
        // feeds the server-time correction.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Up to four attempts; the last failure is reported and rethrown.
        var response: MslPayload? = null
        // An empty or null entityId sends the payload without an entity. Otherwise the send
        // overload that takes the entity id is used.
        if (StringUtils.isEmpty(entityId)) {
            val context = session
            val list = emptyList<Any>()
            var index = 0
            // Each pass calls onAttempt with 0 to 3 and builds a fresh MslRequestAttempt. A
            // success breaks out with the response. On the fourth failure, onAttemptsExhausted
            // receives the count 4 before the throwable is rethrown to the caller.
            while (index < 4) {
                context.onAttempt(index)
                val attempt = MslRequestAttempt(context)
                try {
                    response = attempt.send(payload, list)
                    break
                } catch (th: Throwable) {
                    if (index == 3) {
                        context.onAttemptsExhausted(index + 1, th)
                        throw th
                    }
                    index++
                }
            }
        } else {
            val context2 = session
            val list2 = emptyList<Any>()
            var index2 = 0
            // Same four-attempt loop as above, but it sends to the given entity id.
            while (index2 < 4) {
                context2.onAttempt(index2)
                val attempt2 = MslRequestAttempt(context2)
                try {
                    response = attempt2.send(entityId, payload, list2)
                    break
                } catch (th2: Throwable) {
                    if (index2 == 3) {
                        context2.onAttemptsExhausted(index2 + 1, th2)
                        throw th2
                    }
                    index2++
                }
            }
        }
        // Guards the case where neither loop assigned a response. It throws IllegalStateException
        // instead of going on with a null body.
        val body = response ?: throw IllegalStateException(NullMessages.decode(""))
        // Round-trip time in milliseconds, including every failed attempt before the successful
        // one.
        val elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime
        Log.debug(
            NullMessages.decode(""),
            (NullMessages.decode("") + elapsedRealtime2 + NullMessages.decode(""))
        )
        Log.info(NullMessages.decode(""), NullMessages.decode("") + body)
        // Response data comes from a nested object when the body has it. If that object has an
        // error-code field, the code is logged (0 if it cannot be read as an int) and the result
        // is null. Otherwise an optional string field is decoded through BytesCodec. A missing
        // string or a failed decode also gives null.
        val responseData: ByteArray? = if (body.values.containsKey(NullMessages.decode(""))) {
            body.getObject(NullMessages.decode("")).let {
                if (it.values.containsKey(NullMessages.decode(""))) {
                    var code = 0
                    try {
                        code = it.getInt(NullMessages.decode(""))
                    } catch (_: Exception) {
                    }
                    Log.infoFormat(
                        NullMessages.decode(""),
                        NullMessages.decode(""),
                        code
                    )
                    null
                } else {
                    val d = it.optString(NullMessages.decode(""), null as String?)
                    if (d == null) {
                        Log.warn(
                            NullMessages.decode(""),
                            NullMessages.decode("")
                        )
                        null
                    } else {
                        Log.debugFormat(
                            NullMessages.decode(""),
                            NullMessages.decode(""),
                            d
                        )
                        try {
                            BytesCodec.decode(d)
                        } catch (t: Throwable) {
                            Log.exceptionFormat(
                                NullMessages.decode(""),
                                t,
                                NullMessages.decode("")
                            )
                            null
                        }
                    }
                }
            }
        } else {
            null
        }
        // Retry directive. Every reply that carries it consumes a retry, even when the limit has
        // already passed. While retryCount is at most 5, the retry is set up and the method
        // returns responseData at once, which skips the action and server-time handling.
        if (body.values.containsKey(NullMessages.decode(""))) {
            if (++retryCount <= 5) {
                body.getObject(NullMessages.decode("")).let {
                    // Stays -1 when the field is missing or not an int, so backOff is -1000. That
                    // value fails the positive check and the retry is launched with no delay.
                    var seconds = -1
                    try {
                        seconds = it.getInt(NullMessages.decode(""))
                    } catch (_: Exception) {
                    }
                    // The server value is in seconds. For example, 3 gives a 3000 ms delay before
                    // initTask runs.
                    val backOff = seconds * 1000
                    if (immediate) {
                        Log.debug(
                            NullMessages.decode(""),
                            NullMessages.decode("")
                        )
                        // An immediate caller retries synchronously and recursively, so failures
                        // of the nested call propagate out of this call.
                        sendRequest(null, null, true)
                    } else if (backOff > 0) {
                        Log.debugFormat(
                            NullMessages.decode(""),
                            NullMessages.decode(""),
                            backOff
                        )
                        launch {
                            delay(backOff.toLong())
                            initTask.run()
                        }
                    } else {
                        Log.verbose(
                            NullMessages.decode(""),
                            NullMessages.decode("")
                        )
                        launch {
                            initTask.run()
                        }
                    }
                    Log.verbose(
                        NullMessages.decode(""),
                        NullMessages.decode("")
                    )
                    return responseData
                }
            }
            // Reached only once retryCount exceeds 5. It logs the limit and the count, then falls
            // through to the action handling.
            Log.infoFormat(
                NullMessages.decode(""),
                NullMessages.decode(""),
                5,
                retryCount
            )
        }
        // Action object. Action 13 just returns. Action 2 retries with backoff. Action 7 resends
        // with a key id. A missing action field, an unknown action, or any action 2 or 7 path that
        // cannot go on ends in the MslException built with k_2.e.
        if (body.values.containsKey(NullMessages.decode(""))) {
            val actionObject = body.getObject(NullMessages.decode(""))!!
            // Handled actions return from this block; anything else ends in the exception below.
            run handling@{
                if (actionObject.values.containsKey(NullMessages.decode(""))) {
                    val action = actionObject.getInt(NullMessages.decode(""))
                    if (action == 2) {
                        val reason = NullMessages.decode("")
                        Log.debug(
                            NullMessages.decode(""),
                            NullMessages.decode("")
                        )
                        // Uses the same shared retryCount limit of 5. Once it is exceeded, the
                        // warning is logged and control falls through to the exception.
                        if (++retryCount <= 5) {
                            val policy = retryPolicy
                            // Retrying is allowed while the milliseconds elapsed since
                            // policy.startNanos are at most maxElapsedMillis. The check runs again
                            // just below, and an expiry between the two checks gives a delay of
                            // -1.
                            val active = (System.nanoTime() - policy.startNanos) / 1000000L <= policy.maxElapsedMillis
                            Log.debug(
                                NullMessages.decode(""),
                                NullMessages.decode("") + active
                            )
                            if (active) {
                                val backOffPolicy = retryPolicy
                                val stillActive =
                                    (System.nanoTime() - backOffPolicy.startNanos) / 1000000L <= backOffPolicy.maxElapsedMillis
                                Log.debug(
                                    NullMessages.decode(""),
                                    NullMessages.decode("") + stillActive
                                )
                                val delayMillis: Long
                                if (!stillActive) {
                                    // A negative delay makes kotlinx delay return at once, so a
                                    // scheduled retry then runs immediately.
                                    delayMillis = -1L
                                } else {
                                    // Exponential backoff: randomized interval around the current one, then grow it up to the maximum.
                                    val randomizationFactor = backOffPolicy.randomizationFactor
                                    val random = Math.random()
                                    val currentInterval = backOffPolicy.currentInterval
                                    // The randomized interval spans roughly current minus delta to
                                    // current plus delta. For example, current 1000 with factor
                                    // 0.5 gives delta 500 and min 500, so random times 1001 plus
                                    // 500 yields 500 to 1500.
                                    val interval: Int = if (randomizationFactor <= 0.0) {
                                        currentInterval
                                    } else {
                                        val current = currentInterval.toDouble()
                                        val delta = randomizationFactor * current
                                        val min = current - delta
                                        ((current + delta - min + 1.0) * random + min).toInt()
                                    }
                                    val current = currentInterval.toDouble()
                                    val maxInterval = backOffPolicy.maxInterval
                                    val multiplier = backOffPolicy.multiplier
                                    // Growth is capped without overflowing. With maxInterval 60000
                                    // and multiplier 2, current 1000 becomes 2000, but current
                                    // 40000 is at least 30000 and becomes 60000.
                                    if (current >= maxInterval / multiplier) {
                                        backOffPolicy.currentInterval = maxInterval
                                    } else {
                                        backOffPolicy.currentInterval = (current * multiplier).toInt()
                                    }
                                    Log.debug(
                                        NullMessages.decode(""),
                                        NullMessages.decode("") + backOffPolicy.currentInterval / 1000
                                    )
                                    Log.debug(
                                        NullMessages.decode(""),
                                        NullMessages.decode("") + interval / 1000
                                    )
                                    // The delay uses the randomized interval computed before
                                    // currentInterval grew. The larger interval only affects the
                                    // next retry.
                                    delayMillis = interval.toLong()
                                }
                                Log.infoFormat(
                                    NullMessages.decode(""),
                                    NullMessages.decode(""),
                                    retryCount,
                                    5,
                                    delayMillis,
                                    reason
                                )
                                // A non-immediate caller schedules initTask after the delay and
                                // returns normally.
                                if (!immediate) {
                                    launch {
                                        delay(delayMillis)
                                        initTask.run()
                                    }
                                    return@handling
                                }
                                // An immediate caller retries synchronously with immediate false.
                                // A throwable from that call is logged, then control falls through
                                // to the exception.
                                try {
                                    sendRequest(null, null, false)
                                    return@handling
                                } catch (th: Throwable) {
                                    Log.exceptionFormat(
                                        NullMessages.decode(""),
                                        th,
                                        NullMessages.decode("") + retryCount + NullMessages.decode("")
                                    )
                                }
                            } else {
                                Log.warn(
                                    NullMessages.decode(""),
                                    NullMessages.decode("") + retryCount + NullMessages.decode("")
                                )
                            }
                        } else {
                            Log.warn(
                                NullMessages.decode(""),
                                NullMessages.decode("") + retryCount + NullMessages.decode("")
                            )
                        }
                    } else if (action == 7) {
                        Log.debug(
                            NullMessages.decode(""),
                            NullMessages.decode("")
                        )
                        // Action 7 needs a key-id field that passes KeyValidator.isValid. A
                        // missing or invalid key is logged and ends in the exception.
                        if (actionObject.values.containsKey(NullMessages.decode(""))) {
                            val keyId = actionObject.getString(NullMessages.decode(""))
                            if (KeyValidator.isValid(keyId)) {
                                if (immediate) {
                                    // Throwables from the immediate resend with the key id are
                                    // logged and swallowed, and the block still counts as handled.
                                    try {
                                        sendRequest(keyId, null, true)
                                    } catch (th3: Throwable) {
                                        Log.exceptionFormat(
                                            NullMessages.decode(""),
                                            th3,
                                            NullMessages.decode("") + keyId + NullMessages.decode("")
                                        )
                                    }
                                    return@handling
                                }
                                // The non-immediate path schedules initTask, which sends with no
                                // entity id rather than the key id read here.
                                launch {
                                    initTask.run()
                                }
                                return@handling
                            }
                            Log.warn(
                                NullMessages.decode(""),
                                NullMessages.decode("") + keyId + NullMessages.decode("")
                            )
                        } else {
                            Log.warn(
                                NullMessages.decode(""),
                                NullMessages.decode("")
                            )
                        }
                    } else if (action == 13) {
                        Log.debug(
                            NullMessages.decode(""),
                            NullMessages.decode("")
                        )
                        return@handling
                    }
                } else {
                    Log.verbose(
                        NullMessages.decode(""),
                        NullMessages.decode("")
                    )
                }
                Log.errorFormat(NullMessages.decode(""), NullMessages.decode(""), actionObject)
                throw MslException(
                    k_2.e,
                    String.format(NullMessages.decode(""), actionObject)
                )
            }
        }
        // Server time field, read as seconds. For example, a server value of 100 with a 300 ms
        // round trip gives 150 + 100000 = 100150 ms as mStartTime.
        if (body.values.containsKey(NullMessages.decode(""))) {
            val serverTime = body.getLong(NullMessages.decode(""))
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("") + serverTime + NullMessages.decode("") + elapsedRealtime2
            )
            val context = appContext
            // Server time in ms, corrected by half of the request round trip.
            UptimeTracker.mStartTime = elapsedRealtime2 / 2 + serverTime * 1000
            // Local wall-clock time at which the server time was taken. Pairing it with mStartTime
            // lets later code work out the offset between local time and server time.
            UptimeTracker.mUpdateTime = System.currentTimeMillis()
            // Both tracker values are persisted through PrefsStore under keys from the string
            // table, so they remain available after the process ends.
            PrefsStore.putLongPref(
                context,
                NullMessages.decode(""),
                UptimeTracker.mStartTime
            )
            PrefsStore.putLongPref(
                context,
                NullMessages.decode(""),
                UptimeTracker.mUpdateTime
            )
            if (Log.enabled) {
                Log.debugFormat(
                    NullMessages.decode(""),
                    NullMessages.decode(""),
                    UptimeTracker.mUpdateTime,
                    UptimeTracker.mStartTime
                )
            }
        }
        // Reached when there is no retry directive (or its limit is exceeded) and the action was
        // handled, or when there is no action field. It returns the data extracted above, which
        // may be null.
        return responseData
    }
    // endregion

    fun isStored(key: String?): Boolean {
        // A null key is never looked up and counts as not stored.
        return if (key == null) {
            false
        } else {
            session.store.find(key) != null
        }
    }

    /**
     * Moves the entry stored under the current key to newKey and saves the store. It throws
     * MslException with k_2.s0 when no entry exists under the current key.
     */
    @Throws(MslException::class)
    fun renameEntity(newKey: String) {
        val currentKey = NullMessages.decode("")
        val store = session.store
        // Holding the store's monitor makes the remove, put and save steps one unit for other code
        // that also synchronizes on the store.
        synchronized(store) {
            if (newKey == null) {
                throw MslException(k_2.V, NullMessages.decode(""))
            }
            val entry = store.entries.remove(currentKey) ?: throw MslException(
                k_2.s0,
                NullMessages.decode("") + currentKey
            )
            // Any entry already stored under newKey is replaced.
            store.entries[newKey] = entry
            store.save()
        }
    }

    // region Init/Ops
    override fun start() {
        Log.debug(
            NullMessages.decode(""),
            NullMessages.decode("")
        )
        // The session identity comes from the device authentication agent. Reading
        // deviceAuthAgentLazy here forces its lookup, so a missing agent fails start right away.
        val entity = ServerAuthenticationData(deviceAuthAgentLazy.value)
        val context = appContext
        val user = userAgentLazy.value
        // The non-null assertion and the cast throw if no auth agent of that class is registered.
        // This happens outside the try below, so such a failure escapes start.
        val authAgent =
            getAgentManager().findAgent(PlatformAuthAgent::class.java)!! as PlatformAuthAgent
        val sessionAgent = SessionAgent(
            context, user, authAgent,
            statusListener,
            getAgentManager().getActivityTracker()
        )
        val authSource: StatusBase = try {
            session = MslSession(entity, sessionAgent)
            // The cached value is cleared only after a session was built successfully.
            AuthHolder.cached = null
            StatusCodes.OK
        } catch (e: EsnMigrationFailedNoNetworkException) {
            Log.exceptionFormat(
                NullMessages.decode(""),
                e,
                NullMessages.decode("")
            )
            StatusCodes.ESN_MIGRATION_FAILED_NO_NETWORK.also { sts ->
                reportError(
                    sts,
                    configAgentLazy.value.getSessionId(),
                    e
                )
            }
        } catch (t: Throwable) {
            Log.exceptionFormat(
                NullMessages.decode(""),
                t,
                NullMessages.decode("")
            )
            StatusCodes.MSL_INIT_FAILED.also { sts ->
                reportError(
                    sts,
                    configAgentLazy.value.getSessionId(),
                    t
                )
            }
        }
        // Statuses with a negative code value end start here, before fetchLicenses reaches
        // session. The listener receives the failure status.
        if (authSource.statusCode.value < 0) {
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("")
            )
            onStatusChanged(authSource)
            return
        }
        try {
            // Failures of a synchronous request inside fetchLicenses arrive here. A scheduled
            // request's failures are handled inside initTask instead.
            fetchLicenses()
        } catch (e2: MslErrorException) {
            // Server error 207003 consumes one of the shared retries. Once retryCount passes 5 the
            // result is MSL_RETRIES_EXCEEDED. Otherwise the exception goes through the normal
            // mapping.
            val mapError: StatusBase? = if (StatusChecker.matchesStatus(e2.a, 207003)) {
                Log.debug(
                    NullMessages.decode(""),
                    NullMessages.decode("")
                )
                if (++retryCount > 5) {
                    Log.warn(
                        NullMessages.decode(""),
                        (NullMessages.decode("") + retryCount + NullMessages.decode(""))
                    )
                    StatusCodes.MSL_RETRIES_EXCEEDED
                } else {
                    mapMslError(e2)
                }
            } else {
                mapMslError(e2)
            }
            // A mapped error is reported and published, and start returns. Without a mapping the
            // exception is dropped and start goes on to the ready path below.
            if (mapError != null) {
                reportError(
                    mapError,
                    configAgentLazy.value.getSessionId(),
                    e2
                )
                Log.debug(
                    NullMessages.decode(""),
                    NullMessages.decode("")
                )
                Log.debug(
                    NullMessages.decode(""),
                    NullMessages.decode("")
                )
                onStatusChanged(mapError)
                return
            }
        } catch (e3: Throwable) {
            // Any other throwable becomes a status through statusListener, and that status is
            // reported and published as the outcome of start.
            val mapError2 = statusListener.toStatus(e3)
            Log.exception(
                NullMessages.decode(""),
                e3,
                (NullMessages.decode("") + mapError2.statusCode)
            )
            reportError(
                mapError2,
                configAgentLazy.value.getSessionId(),
                e3
            )
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("")
            )
            onStatusChanged(mapError2)
            return
        }
        // Reached after a successful synchronous fetch, after a fetch only scheduled in the
        // background, or after an unmapped MslErrorException. The agent then announces readiness
        // and publishes OK.
        StatusReporter.shared.onMslReady(appContext)
        val sts2 = StatusCodes.OK
        Log.debug(
            NullMessages.decode(""),
            NullMessages.decode("")
        )
        onStatusChanged(sts2)
    }

    @Throws(MslException::class)
    fun fetchLicenses() {
        // With no tokens in the store, the request runs synchronously and immediately so start
        // sees its failures. With tokens already present, initTask is launched and start does not
        // wait for it.
        val store = session.store
        if (store.tokens.isEmpty()) {
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("")
            )
            sendRequest(null, null, true)
        } else {
            Log.debug(
                NullMessages.decode(""),
                NullMessages.decode("")
            )
            launch {
                initTask.run()
            }
        }
    }

    /**
     * Clears all stored entries while holding the session object's monitor.
     */
    fun flushStore() {
        val context = session
        synchronized(context) {
            context.store.clear()
        }
    }
    // endregion

    // region BaseAgent
    override fun getAgentName() = agentName
    // endregion
}
