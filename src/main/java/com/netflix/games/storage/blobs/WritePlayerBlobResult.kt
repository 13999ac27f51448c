package com.netflix.games.storage.blobs

/** The result of a write: the conflict met, if any. */
class WritePlayerBlobResult(val conflict: Conflict?)
