/*
 * Turns the auth module's login-status answer into a ProfileGateState and resumes the coroutine
 * suspended in LoginFlow.checkSharedLogout. onStatus handles a plain failure status. onResult
 * derives a status code from the result, then from any action error, then from any error reason,
 * and maps it to a mode; profile readiness and the app's sync setting can then override that mode.
 * The companion object holds log strings and error keys, decoded at class load through an XOR key
 * table built lazily; PlayerAccessHelper shares that decoder.
 */
package app.session

import app.account.StatusMapper
import app.auth.ResultCallback
import app.error.ApiResult
import app.status.MessageStatus
import app.sync.AppSettings
import app.sync.AppStateHolder
import app.sync.EnumMappings
import app.sync.SyncMode
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileSessionHolder
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.StatusCodeUtils
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * The continuation belongs to a single suspendCoroutine call, so one answer should reach it;
 * requestId is copied into every state built here.
 */
internal class LoginResultCallback(
    private val loginFlow: LoginFlow,
    private val requestId: String,
    private val continuation: Continuation<ProfileGateState>
) : ResultCallback {

    override fun onStatus(status: Status) {
        // StatusCodeUtils decides the network case; every other failure becomes ERROR, and the
        // original Status object is kept in the state.
        val mode = if (StatusCodeUtils.isNetworkError(status.statusCode)) ProfileGateMode.NETWORK_ERROR else ProfileGateMode.ERROR
        Log.info(TAG, statusLogPrefix + status.statusCode + statusLogInfix + mode)
        continuation.resumeWith(Result.success(ProfileGateState(mode, status, requestId)))
    }

    override fun onResult(result: ApiResult?) {
        // A null result or status gives MISSING_STATUS; an action error overrides it, and an error
        // reason overrides both, so the last source present wins.
        var statusCode: StatusCode = result?.status?.statusCode ?: StatusCode.MISSING_STATUS
        val serverError = result?.actionError
        if (serverError != null) {
            statusCode = StatusMapper.fromAction(serverError.action, serverError.localizedMessage).statusCode
        }
        val error = result?.errorReason
        if (error != null) {
            val statusKey = error.reason
            val message = error.localizedMessage
            // The reason key is compared with three decoded keys; any other key, including a null
            // one, yields GENERIC_ERROR.
            val messageStatus = if (statusKey == statusKeyA) {
                val keyedStatus = MessageStatus(StatusCode.ACCOUNT_ERROR)
                if ((scratchState xor 0x18e0) != 0) {
                    while (true) {
                        val current = scratchState
                        val probe = current + 117
                        if (probe == 29) {
                            scratchState = current * 121
                        } else if (probe != 156) {
                            continue
                        }
                        scratchState *= 11858
                        break
                    }
                }
                keyedStatus
            } else if (statusKey == statusKeyB) {
                MessageStatus(StatusCode.PROFILE_ERROR)
            } else if (statusKey == statusKeyC) {
                MessageStatus(StatusCode.DEVICE_ERROR)
            } else {
                MessageStatus(StatusCode.GENERIC_ERROR)
            }
            if (message != null) {
                messageStatus.message = message
                messageStatus.retryable = true
            }
            statusCode = messageStatus.statusCode
        }

        // Status codes are grouped by their position in StatusCode.
        val mode: ProfileGateMode = when (statusCode.ordinal) {
            // Matching on ordinal ties this mapping to the declaration order of StatusCode, so
            // reordering that enum changes which codes land in each mode.
            95, 96 -> ProfileGateMode.LOGGED_OUT
            100 -> ProfileGateMode.PROFILE_GATE
            141 -> ProfileGateMode.BLOCKED
            else -> ProfileGateMode.ERROR
        }

        val localState = loginFlow.userAgent as UserAgentImpl
        // An unready profile overrides the code-derived mode with PROFILE_GATE and the profile's
        // own gate reason, before any sync setting is read.
        if (!localState.currentProfileState().isReady()) {
            ProfileGateState(ProfileGateMode.PROFILE_GATE, MessageStatus(statusCode), requestId,
                localState.currentProfileState().gateReason()).also {
                Log.info(TAG, resultLogPrefix + it)
                continuation.resumeWith(Result.success(it))
            }
            return
        }

        // While the session is pending, both sync checks are skipped and the code-derived mode is
        // used.
        if (!(loginFlow.userSession as ProfileSessionHolder).pending) {
            val app = (loginFlow.userSession as ProfileSessionHolder).userAgent as AppStateHolder
            val settings = (app.lazySettings.value as AppSettings).snapshot()
            val syncValue = settings.syncType()
            // A null sync type gives -1 and so DEFAULT; otherwise the enum switch table turns the
            // ordinal into 1 or 2.
            val syncResult = if (syncValue != null) EnumMappings.`$EnumSwitchMapping$1`[syncValue.ordinal] else -1
            val localResult = when (syncResult) {
                1 -> SyncMode.PRIMARY
                2 -> {
                    if ((scratchState xor 0x18e0) != 0) {
                        while (true) {
                            val current = scratchState
                            val probe = current + 325
                            if (probe != 80) {
                                if (probe != 227) {
                                    continue
                                }
                                while (true) {
                                    scratchState = ((scratchState + current) xor 0xc0e) + current
                                }
                            }
                            while (true) {
                                scratchState = scratchState % 88 * 19
                            }
                        }
                    }
                    SyncMode.SECONDARY
                }
                else -> SyncMode.DEFAULT
            }

            // Only the secondary case returns here; a primary setting falls through and is found
            // again by the next block.
            if (localResult == SyncMode.SECONDARY) {
                ProfileGateState(ProfileGateMode.SECONDARY_SYNC, MessageStatus(statusCode), requestId,
                    localState.currentProfileState().gateReason()).also {
                    Log.info(TAG, resultLogPrefix + it)
                    continuation.resumeWith(Result.success(it))
                }
                return
            }
        }

        if (!(loginFlow.userSession as ProfileSessionHolder).pending) {
            val app = (loginFlow.userSession as ProfileSessionHolder).userAgent as AppStateHolder
            val settings = (app.lazySettings.value as AppSettings).snapshot()
            val syncValue = settings.syncType()
            val syncResult = if (syncValue != null) EnumMappings.`$EnumSwitchMapping$1`[syncValue.ordinal] else -1
            val localResult = when (syncResult) {
                1 -> SyncMode.PRIMARY
                2 -> SyncMode.SECONDARY
                else -> SyncMode.DEFAULT
            }

            // A primary sync setting reports PRIMARY_SYNC, still carrying the profile's gate
            // reason.
            if (localResult == SyncMode.PRIMARY) {
                ProfileGateState(ProfileGateMode.PRIMARY_SYNC, MessageStatus(statusCode), requestId,
                    localState.currentProfileState().gateReason()).also {
                    Log.info(TAG, resultLogPrefix + it)
                    continuation.resumeWith(Result.success(it))
                }
                return
            }
        }

        // Fallback: the mode comes from the status-code mapping above, and no gate reason is
        // attached.
        ProfileGateState(mode, MessageStatus(statusCode), requestId).also {
            Log.info(TAG, resultLogPrefix + it)
            continuation.resumeWith(Result.success(it))
        }
    }

    companion object {
        @JvmField
        var scratchState: Int = 6368

        @JvmField
        var xorKeyTable: CharArray? = null

        /**
         * Companion initialisers run in declaration order, so xorKeyTable is already null here,
         * and the lateinit strings are set before any log or key comparison reads them.
         */
        init {
            initStrings(false)
        }

        lateinit var paramNullMessage: String
        lateinit var userAgentNullMessage: String
        lateinit var statusKeyB: String
        lateinit var statusKeyC: String
        lateinit var resultLogPrefix: String
        lateinit var statusLogPrefix: String
        lateinit var statusLogInfix: String
        lateinit var statusKeyA: String
        lateinit var TAG: String
        /**
         * With reset true, the fill simply runs twice; either way all nine strings are reassigned.
         */
        fun initStrings(reset: Boolean) {
            if (reset) initStrings(false)
            paramNullMessage = decodeString("")
            userAgentNullMessage = decodeString("")
            statusKeyB = decodeString("")
            statusKeyC = decodeString("")
            resultLogPrefix = decodeString("")
            statusLogPrefix = decodeString("")
            statusLogInfix = decodeString("")
            statusKeyA = decodeString("")
            TAG = decodeString("")
        }

        @JvmStatic
        fun decodeString(input: String): String {
            var key = xorKeyTable
            // Concurrent first calls may each build a table, but generation is a fixed recurrence
            // over the index, so both get the same contents.
            if (key == null) {
                key = CharArray(32767)
                xorKeyTable = key
                var accumulator = 3
                var i = 0
                while (i < key!!.size) {
                    val nextByteInt = accumulator.xor(i)
                    accumulator = (accumulator + nextByteInt + 47) % 63
                    key!![i] = accumulator.toChar()
                    i++
                }
            }
            val output = CharArray(input.length)
            val inputChars = input.toCharArray()
            var idx = 0
            while (idx < input.length) {
                val decodedChar = key!![idx].code.xor(inputChars[idx].code)
                output[idx] = decodedChar.toChar()
                idx++
            }
            return String(output)
        }
    }
}
