package com.netflix.nfgsdk.internal.storage

import app.discovery.ProviderDiscovery

/** Serves one key of the NGP store on a channel: [handle] answers each message sent on it. */
abstract class StoreHandler(
    val ngpRuntime: ProviderDiscovery,
    val storeChannel: NgpStoreApi.StoreChannel
) {
    abstract fun handle(message: String): Any

    abstract fun key(): String
}
