package app.blobstore

import com.netflix.games.storage.blobs.Conflict

/** Outcome of writing a player blob, with the conflict if one was reported. */
class WriteResult(
    status: BlobStatus,
    @JvmField val conflict: Conflict? = null,
    errorDescription: String? = null,
) : BlobResult(status, errorDescription)
