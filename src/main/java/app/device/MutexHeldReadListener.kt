/*
 * Adapts a mutex-state store read to a Boolean lambda: a reply is valid only when the held flag is
 * exactly true, while completion passes the inverted flag.
 */
package app.device

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class MutexHeldReadListener(private val callback: (Boolean) -> Unit) :
    NgpStoreApi.StoreReadListener<Boolean> {
    override fun isResponseValid(obviRaBlob: Boolean?): Boolean {
        return obviRaBlob == true
    }

    override fun onObviRaReadDone(isMutexHeld: Boolean?) {
        // Reports true when the mutex is not held
        callback.invoke(isMutexHeld == null || isMutexHeld == false)
    }
}
