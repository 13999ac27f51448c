/*
 * Adapts a device-ID store read to a callback: a reply counts as valid only when its device ID
 * token is non-empty, and the finished read's blob, possibly null, is forwarded unchanged.
 */
package app.device

import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class DeviceIdReadListener(private val callback: DeviceIdReadCallback) :
    NgpStoreApi.StoreReadListener<NgpStoreApi.NgpDeviceIdStoreBlob> {
    override fun isResponseValid(obviRaBlob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
        return !StringUtils.isEmpty(obviRaBlob?.deviceIdToken)
    }

    override fun onObviRaReadDone(obviRaBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        callback.onDeviceIdRead(obviRaBlob)
    }
}
