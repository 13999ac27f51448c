package com.netflix.games.storage.blobs

/** The result of a delete: the conflict met, if any. */
class DeletePlayerBlobResult(val conflict: Conflict?)
