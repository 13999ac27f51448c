/*
 * Callback receiving the SSO token blob from a store read; the blob may be null.
 */
package app.device

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface SsoTokenCallback {
    fun onSsoTokenRead(obviRaBlob: NgpStoreApi.NgpSsoStoreBlob?)
}
