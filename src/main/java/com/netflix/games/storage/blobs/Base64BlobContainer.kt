package com.netflix.games.storage.blobs

import java.util.Base64

/** A stored blob as the sync keeps it: its Base64 text and the server's sync time. */
class Base64BlobContainer(val serverSyncTimestamp: String?, base64: String?) :
    BlobContainer(base64?.let { Base64.getDecoder().decode(it) })
