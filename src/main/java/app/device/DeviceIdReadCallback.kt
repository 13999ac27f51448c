/*
 * Receives the device id store blob once it is read; the blob may be null.
 */
package app.device

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface DeviceIdReadCallback {
    fun onDeviceIdRead(obviRaBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
}
