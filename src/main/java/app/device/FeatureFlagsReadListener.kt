/*
 * Adapts a feature-flags store read to FeatureFlagsCallback: replies are valid only with non-null
 * flags, and the finished read's blob is forwarded, possibly null.
 */
package app.device

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class FeatureFlagsReadListener(private val callback: FeatureFlagsCallback) :
    NgpStoreApi.StoreReadListener<NgpStoreApi.FeatureFlagsBlob> {
    override fun isResponseValid(obviRaBlob: NgpStoreApi.FeatureFlagsBlob?): Boolean {
        return obviRaBlob?.flags != null
    }

    override fun onObviRaReadDone(obviRaBlob: NgpStoreApi.FeatureFlagsBlob?) {
        callback.onFeatureFlagsRead(obviRaBlob)
    }
}
