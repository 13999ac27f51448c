package com.netflix.games.storage.blobs

/** The bytes of one blob. */
open class BlobContainer(val blob: ByteArray?)
