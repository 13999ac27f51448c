/*
 * Turns the three outcomes of a ResultListener into a Status that resumes a coroutine. onSuccess
 * resumes with StatusCodes.OK. onError reports the error code through the agent's logErrorEvent
 * and resumes with that same code. onResult decides whether the session's device id must be
 * persisted. It reads the agent's drmSession, enabledCheck, enabled flag and client device config,
 * and may set enabled and write a preference before resuming. Every path resumes the same
 * continuation, which may be resumed only once.
 */
package app.device

import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.ConfigChecks
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.mediaclient.util.SingleNodeTargetAdapter
import kotlin.coroutines.Continuation
import listener.ResultListener

/**
 * Listener that resumes a coroutine with the resulting [Status].
 */
class StatusCallback(
    val startTimeMs: Long,
    val continuation: Continuation<Status>,
    val sdkImpl: DrmDeviceAuthAgent
) : ResultListener {

    override fun onResult() {
        Log.debug(logTag, elapsedMessage, System.currentTimeMillis() - startTimeMs)
        val futureContinuation = continuation
        val currentSession = sdkImpl
        val configSet = ConfigChecks.isSet(currentSession.clientContext.deviceConfig())
        val deviceIdStoreBlob = currentSession.drmSession
        val uuid = SingleNodeTargetAdapter.uuid
        // 1 when a stored device id differs from the token, 2 otherwise
        val migrationResult = if (deviceIdStoreBlob != null) {
            val oldDeviceId = deviceIdStoreBlob.deviceId
            val newToken = deviceIdStoreBlob.token
            // For example, deviceId "a" with token "b" gives 1. A null deviceId gives 2 even when
            // a token exists, and equal values also give 2.
            if (oldDeviceId != null && oldDeviceId != newToken) 1 else 2
        } else {
            2
        }
        val migrationName = SessionCompanion.describe(migrationResult)
        val migrationLog = migrationLogPrefix + migrationName
        Log.debug(logTag, migrationLog)
        // Any result other than 2 counts as a changed id, so only result 1 sets idChanged.
        val idChanged = migrationResult != 2
        var status = StatusCodes.OK
        // This method only ever sets enabled to true and never clears it. A value already true
        // from earlier code therefore still reaches the store step below.
        if (idChanged || currentSession.enabledCheck) {
            val flagsLog = changedLabel + idChanged + forcedLabel + currentSession.enabledCheck
            Log.debug(logTag, flagsLog)
            currentSession.enabled = true
        }
        // Persisting is skipped whenever the device config passes ConfigChecks.isSet, even when
        // enabled is true. In that case the resumed status stays OK.
        if (currentSession.enabled && !configSet) {
            val context = currentSession.appContext
            val deviceIdBlob = currentSession.drmSession
            val storeBlobContent = deviceIdBlob?.deviceId
            // Writes the session's deviceId under storeKey. The value is null when drmSession or
            // its deviceId is null.
            PrefsStore.putStringPref(context, storeKey, storeBlobContent)
            // DEVICE_ID_STORED replaces OK as the resumed value. It is also reported through
            // logErrorEvent with resetReason.
            status = StatusCodes.DEVICE_ID_STORED
            currentSession.logErrorEvent(status, resetReason, null)
        }
        futureContinuation.resumeWith(Result.success(status))
    }

    override fun onSuccess() {
        Log.debug(logTag, completeMessage)
        continuation.resumeWith(Result.success(StatusCodes.OK))
    }

    /**
     * The failure is returned as a successful Result carrying the error Status rather than thrown,
     * so callers must inspect the Status to detect it.
     */
    override fun onError(errorCode: Status) {
        val reason = errorReason
        val errorDetails = errorPrefix + errorCode
        Log.error(logTag, errorDetails)
        sdkImpl.logErrorEvent(errorCode, reason, null)
        continuation.resumeWith(Result.success(errorCode))
    }

    companion object {
        lateinit var migrationLogPrefix: String
        lateinit var paramName: String
        lateinit var logTag: String
        lateinit var elapsedMessage: String
        lateinit var resetReason: String
        lateinit var propertyName: String
        lateinit var forcedLabel: String
        lateinit var changedLabel: String
        lateinit var errorReason: String
        lateinit var errorPrefix: String
        lateinit var completeMessage: String
        lateinit var storeKey: String

        init {
            initStrings(false)
        }

        /**
         * Same as the init call: true repeats the assignment pass, and the end values do not
         * change.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            migrationLogPrefix = l_2.hRR("")
            paramName = l_2.hRR("")
            logTag = l_2.hRR("")
            elapsedMessage = l_2.hRR("")
            resetReason = l_2.hRR("")
            propertyName = l_2.hRR("")
            forcedLabel = l_2.hRR("")
            changedLabel = l_2.hRR("")
            errorReason = l_2.hRR("")
            errorPrefix = l_2.hRR("")
            completeMessage = l_2.hRR("")
            storeKey = l_2.hRR("")
        }
    }
}
