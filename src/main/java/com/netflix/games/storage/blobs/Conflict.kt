package com.netflix.games.storage.blobs

/** The device's and the server's copies of a blob that differ. */
class Conflict(
    @JvmField val local: Base64BlobContainer,
    @JvmField val remote: Base64BlobContainer,
)
