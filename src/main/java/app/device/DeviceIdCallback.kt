/*
 * Turns a callback-style device ID read into the result of a suspended coroutine. onDeviceIdRead
 * logs the time elapsed since startTimeMs and the received blob, and records the blob in
 * DebugLogger. It then resumes the continuation with the blob's deviceIdToken, or with null when
 * the blob or its token is absent. In the absent case it first sets AuthHolder.storageKey from the
 * application's package name. Log text and key parts come from companion strings that initStrings
 * fills when the companion is first loaded.
 */
package app.device

import app.agent.DebugLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import obvira.AuthHolder

/**
 * Callback for reading device ID from NGP store.
 */
class DeviceIdCallback(
    val startTimeMs: Long,
    val sdkImpl: DrmDeviceAuthAgent,
    val continuation: Continuation<String?>
) : DeviceIdReadCallback {

    override fun onDeviceIdRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        val currentContinuation = continuation
        val elapsed = System.currentTimeMillis() - startTimeMs
        val readLog = sdkImpl.logPrefix + elapsedLabel + elapsed + blobLabel + blob
        Log.debug(logTag, readLog)
        sdkImpl.javaClass
        DebugLogger.deviceIdBlob = blob
        // A null blob and a blob with a null token both take the else branch, so the caller
        // receives null in either case.
        if (blob?.deviceIdToken != null) {
            Log.debug(logTag, sdkImpl.logPrefix + tokenPrefix + blob.deviceIdToken)
            val token = blob.deviceIdToken
            currentContinuation.resumeWith(Result.success(token))
            // Integrity guard; entered only once the guard value has been altered
            if ((guard xor 0x110e) != 0) {
                while (true) {
                    val current = guard
                    val next = current + 52
                    if (next != 56) {
                        if (next == 185) {
                            guard = (current shr 68) * 81
                            continue
                        }
                        if (next != 191) {
                            continue
                        }
                    } else {
                        guard = current + current + current
                    }
                    while (true) {
                        guard %= 90
                    }
                }
            }
        } else {
            Log.warn(logTag, sdkImpl.logPrefix + missingMessage)
            // The key is keyPrefix, then the package name, then keySuffix. It is assigned before
            // the continuation is resumed.
            AuthHolder.storageKey = keyPrefix + sdkImpl.appContext.packageName + keySuffix
            currentContinuation.resumeWith(Result.success(null))
        }
    }

    companion object {
        lateinit var keyPrefix: String
        lateinit var keySuffix: String
        lateinit var blobLabel: String
        lateinit var elapsedLabel: String
        lateinit var logTag: String
        lateinit var tokenPrefix: String
        lateinit var missingMessage: String

        @JvmField
        var guard: Int = 4366

        init {
            initStrings(false)
        }

        /**
         * The init block calls this with false. Passing true runs the false pass first and then
         * assigns every field again, so both calls leave the same values.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) initStrings(false)
            keyPrefix = l_2.hRR("")
            keySuffix = l_2.hRR("")
            blobLabel = l_2.hRR("")
            elapsedLabel = l_2.hRR("")
            logTag = l_2.hRR("")
            tokenPrefix = l_2.hRR("")
            missingMessage = l_2.hRR("")
        }
    }
}
