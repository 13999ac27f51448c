/*
 * Callback receiving the feature-flags blob from a store read; the blob may be null.
 */
package app.device

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface FeatureFlagsCallback {
    fun onFeatureFlagsRead(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?)
}
