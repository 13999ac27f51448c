package app.device

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface DeviceIdCallback2 {
    fun onDeviceIdRead(obviRaBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
}
