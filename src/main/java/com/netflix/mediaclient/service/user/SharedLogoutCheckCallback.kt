/*
 * Decides whether another app has signed the user out by checking a shared logout blob, and hands
 * that answer to a suspended caller through the continuation. onObviRaReadDone reports true only
 * when the blob carries a positive sign-out time later than the one kept in local preferences, and
 * it then records the current time there.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation

class SharedLogoutCheckCallback(
    private val ngp: UserAgentImpl,
    private val continuation: Continuation<Boolean>
) : NgpStoreApi.StoreReadListener<NgpStoreApi.LogoutStoreBlob> {

    companion object {
        private val KEY_SHARED_LOGOUT_TIME get() = StringDecoder.decode("")
        private val SUFFIX_NOT_LOGGED_OUT get() = StringDecoder.decode("")
        private val TAG_CHECK get() = StringDecoder.decode("")
        private val MSG_CHECK get() = StringDecoder.decode("")
        private val TAG get() = StringDecoder.decode("")
        private val MSG_SIGNED_OUT get() = StringDecoder.decode("")
    }

    // Only blobs written by another app count
    override fun isResponseValid(res: NgpStoreApi.LogoutStoreBlob?): Boolean {
        return res != null && ngp.appContext.packageName != res.writer
    }

    override fun onObviRaReadDone(res: NgpStoreApi.LogoutStoreBlob?) {
        val context = ngp.appContext
        val lastSignOutTimestamp = PrefsStore.getLongPref(context, KEY_SHARED_LOGOUT_TIME, 0L)
        Log.debugf(TAG_CHECK, MSG_CHECK, context.packageName, res, lastSignOutTimestamp)

        // Example: a stored value of 1000 and a blob time of 2000 give true. A blob time of 0, or
        // a stored 2000 against a blob time of 2000, gives false.
        val isLoggedOut = if (res != null && res.sharedSignOutTime > 0 && lastSignOutTimestamp < res.sharedSignOutTime) {
            Log.debugf(TAG_CHECK, MSG_SIGNED_OUT, context.packageName)
            // This stores the local clock, not the blob's time, so a later blob only counts if its
            // sign-out time is greater than this moment.
            PrefsStore.putLongPref(context, KEY_SHARED_LOGOUT_TIME, System.currentTimeMillis())
            PrefsStore.commitAsync(context)
            true
        } else {
            Log.info(TAG, "${context.packageName}$SUFFIX_NOT_LOGGED_OUT")
            false
        }
        continuation.resumeWith(Result.success(isLoggedOut))
    }
}
