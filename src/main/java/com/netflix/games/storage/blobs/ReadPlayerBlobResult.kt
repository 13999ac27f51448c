package com.netflix.games.storage.blobs

/** A read blob, or a conflict in its place. */
class ReadPlayerBlobResult(val blobContainer: BlobContainer, val conflict: Conflict?)
