/*
 * Reads go through read(), which scans the providers on executor and hands the listener whatever
 * firstValid returns, or null if the scan throws an Exception. Writes go through write(), which
 * builds a one-off ClientProviderWriter for the key and turns the blob into Gson text. The four
 * keys are companion values shared by every instance.
 */
package com.netflix.nfgsdk.internal.storage

import app.agent.ServiceMap
import app.discovery.ClientProviderWriter
import app.discovery.ProviderDiscovery
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The NGP store over the other apps' content providers: a read asks each discovered provider for the
 * key's value (a JSON blob) and hands the first valid one to the listener, null when none answers;
 * a write publishes the blob to every discovered provider.
 */
class NgpStore(platform: PlatformClientContext, agents: ServiceMap) : ProviderDiscovery(platform, agents) {

    override fun readMutexState(listener: NgpStoreApi.StoreReadListener<Boolean>) =
        read(mutexKey, Boolean::class.javaObjectType, listener)

    override fun readDeviceIdStore(listener: NgpStoreApi.StoreReadListener<NgpStoreApi.NgpDeviceIdStoreBlob>) =
        read(deviceIdKey, NgpStoreApi.NgpDeviceIdStoreBlob::class.java, listener)

    override fun readLogoutStore(listener: NgpStoreApi.StoreReadListener<NgpStoreApi.LogoutStoreBlob>) =
        read(logoutKey, NgpStoreApi.LogoutStoreBlob::class.java, listener)

    override fun writeDeviceIdStore(blob: NgpStoreApi.NgpDeviceIdStoreBlob) = write(deviceIdKey, blob)

    override fun writeSsoStore(blob: NgpStoreApi.NgpSsoStoreBlob) = write(ssoKey, blob)

    private fun <T> read(key: String, type: Class<T>, listener: NgpStoreApi.StoreReadListener<T>) {
        executor.execute {
            val found = try {
                firstValid(key, type, listener)
            } catch (e: Exception) {
                Log.d(decodeString(""), decodeString("") + e)
                null
            }
            // The listener is called on the executor's thread, not on the caller's.
            listener.onObviRaReadDone(found)
        }
    }

    private fun <T> firstValid(key: String, type: Class<T>, listener: NgpStoreApi.StoreReadListener<T>): T? {
        val resolver = platform.getContext().contentResolver
        // Providers are asked in listProviderUris() order; the first answer that passes
        // isResponseValid wins, and the rest are not queried.
        for (uri in listProviderUris()) {
            val blob = try {
                val json = resolver.query(uri, arrayOf(key), null, null, null)?.use { cursor ->
                    val column = cursor.getColumnIndex(key)
                    // Only the first row is read. A provider with no rows or without the key's
                    // column yields null, and continue moves on to the next one.
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
                } ?: continue
                // Malformed JSON throws, and the catch below skips that provider; JSON null parses
                // to null, which still goes to isResponseValid.
                platform.getGson().fromJson(json, type)
            } catch (e: Exception) {
                continue
            }
            if (listener.isResponseValid(blob)) return blob
        }
        return null
    }

    private fun write(key: String, blob: Any) {
        object : ClientProviderWriter(this, blob) {
            override fun keyName(): String = key

            /**
             * Serialises whatever payload the writer passes in, using the platform's Gson.
             */
            override fun valueFor(payload: Any?): String = platform.getGson().toJson(payload)
        }.listProviderUris()
    }

    companion object {
        val mutexKey = decodeString("")
        val deviceIdKey = decodeString("")
        val ssoKey = decodeString("")
        val logoutKey = decodeString("")
    }
}
