/*
 * Store handler that writes every incoming message to the log and reports success for any message.
 * Its key comes from storeKey, which the companion sets along with the other strings when it
 * loads.
 */
package obvira

import app.discovery.ProviderDiscovery
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreHandler

class ObviRaClient(
    ngpRuntime: ProviderDiscovery,
    storeChannel: NgpStoreApi.StoreChannel
) : StoreHandler(ngpRuntime, storeChannel) {

    override fun handle(message: String): Any {
        // The logged text is logPrefix followed by the message unchanged.
        Log.write(logTag, logPrefix + message)
        // True is returned whatever the message holds.
        return true
    }

    /**
     * storeKey is read on each call, so calling initStrings again changes the key returned.
     */
    override fun key(): String = storeKey

    companion object {
        var logTag = ""
        var apiName = ""
        var storeName = ""
        var storeKey = ""
        var logPrefix = ""

        init {
            initStrings(false)
        }

        fun initStrings(force: Boolean) {
            if (force) initStrings(false)

            storeKey = StringLookup.decode("")
            logTag = StringLookup.decode("")
            storeName = StringLookup.decode("")
            apiName = StringLookup.decode("")
            logPrefix = StringLookup.decode("")
        }
    }
}
