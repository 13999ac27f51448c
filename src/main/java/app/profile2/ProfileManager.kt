/*
 * Logs profile refreshes and blob-store operation results for an owner. refreshProfile checks the
 * user agent's current profile and login state. If no usable profile exists, it logs on the
 * calling thread and stops; otherwise it logs from a coroutine on the IO dispatcher. The companion
 * object builds read, resolve, write and delete callbacks, and each one forwards its result and
 * three captured strings to the matching logMessage overload. requestQueue, slotStore and
 * userAgent are lateinit, so they must be assigned before any member reads them, or the read
 * throws UninitializedPropertyAccessException.
 */
package app.profile2

import app.blobstore.DeleteCallback
import app.blobstore.DeleteResult
import app.blobstore.ReadCallback
import app.blobstore.ReadResult
import app.blobstore.ResolveCallback
import app.blobstore.ResolveResult
import app.blobstore.WriteCallback
import app.blobstore.WriteResult
import app.queue.GuardedMap
import app.queue.RequestQueueStore

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProfileManager(val parent: ProfileManagerOwner) {
    lateinit var requestQueue: RequestQueueStore
    internal lateinit var slotStore: GuardedMap
    /**
     * The SupervisorJob keeps one failed logging coroutine from cancelling the others launched in
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    lateinit var userAgent: UserAgent

    /**
     * Returns the lateinit slotStore, so calling this before it is assigned throws.
     */
    fun getSlotStore(): GuardedMap {
        return slotStore
    }

    fun refreshProfile(message: String?) {
        // A profile counts as present only when a current profile guid exists and the user state
        // is LOGGED_IN; a null guid short-circuits to false without reading the state.
        val hasProfile = if (userAgent.currentProfileGuid != null) {
            userAgent.userState == UserAgent.UserState.LOGGED_IN
        } else {
            false
        }

        // The missing-profile path logs synchronously, with the message wrapped between decoded
        // fragments, and returns without launching a coroutine.
        if (!hasProfile) {
            val text = StringBuilder(ProfileStatusListener.decode("")).append(message)
                .append(ProfileStatusListener.decode("")).toString()
            Log.debug(ProfileStatusListener.decode(""), text)
            return
        }

        // This path logs asynchronously, so refreshProfile returns before the line is written.
        scope.launch {
            Log.debug(
                ProfileStatusListener.decode(""),
                StringBuilder(ProfileStatusListener.decode("")).append(message).toString()
            )
        }
    }

    companion object {
        const val flags = 0

        /**
         * Each factory captures its three strings in a lambda; when the store invokes the callback
         * with a result, the strings are logged after that result's status.
         */
        @JvmStatic
        fun createReadLogger(s: String, s2: String, s3: String): ReadCallback {
            return ReadCallback { readResult ->
                logMessage(s, s2, s3, readResult)
            }
        }

        @JvmStatic
        fun createResolveLogger(s: String, s2: String, s3: String): ResolveCallback {
            return ResolveCallback { resolveResult ->
                logMessage(s, s2, s3, resolveResult)
            }
        }

        @JvmStatic
        fun createWriteLogger(s: String, s2: String, s3: String): WriteCallback {
            return WriteCallback { writeResult ->
                logMessage(s, s2, s3, writeResult)
            }
        }

        @JvmStatic
        fun createDeleteLogger(s: String, s2: String, s3: String): DeleteCallback {
            return DeleteCallback { deleteResult ->
                logMessage(s, s2, s3, deleteResult)
            }
        }

        /**
         * The four logMessage overloads build the same text: decoded prefix, result status, then
         * s, s2 and s3, each preceded by a decoded separator. Overload resolution uses the static
         * result type; for example, the callback from createDeleteLogger receives a DeleteResult
         * and lands here.
         */
        @JvmStatic
        fun logMessage(s: String, s2: String, s3: String, deleteResult: DeleteResult) {
            val text = StringBuilder(ProfileStatusListener.decode("")).append(deleteResult.status)
                .append(ProfileStatusListener.decode("")).append(s).append(ProfileStatusListener.decode("")).append(s2)
                .append(ProfileStatusListener.decode("")).append(s3).toString()
            Log.debug(ProfileStatusListener.decode(""), text)
        }

        @JvmStatic
        fun logMessage(s: String, s2: String, s3: String, readResult: ReadResult) {
            val text = StringBuilder(ProfileStatusListener.decode("")).append(readResult.status)
                .append(ProfileStatusListener.decode("")).append(s).append(ProfileStatusListener.decode("")).append(s2)
                .append(ProfileStatusListener.decode("")).append(s3).toString()
            Log.debug(ProfileStatusListener.decode(""), text)
        }

        @JvmStatic
        fun logMessage(s: String, s2: String, s3: String, resolveResult: ResolveResult) {
            val text = StringBuilder(ProfileStatusListener.decode("")).append(resolveResult.status)
                .append(ProfileStatusListener.decode("")).append(s).append(ProfileStatusListener.decode("")).append(s2)
                .append(ProfileStatusListener.decode("")).append(s3).toString()
            Log.debug(ProfileStatusListener.decode(""), text)
        }

        @JvmStatic
        fun logMessage(s: String, s2: String, s3: String, writeResult: WriteResult) {
            val text = StringBuilder(ProfileStatusListener.decode("")).append(writeResult.status)
                .append(ProfileStatusListener.decode("")).append(s).append(ProfileStatusListener.decode("")).append(s2)
                .append(ProfileStatusListener.decode("")).append(s3).toString()
            Log.debug(ProfileStatusListener.decode(""), text)
        }
    }
}
