package app.blobstore

import com.netflix.games.storage.blobs.Conflict

/** Outcome of deleting a player blob, with the conflict if one was reported. */
class DeleteResult(
    status: BlobStatus,
    @JvmField val conflict: Conflict? = null,
    errorDescription: String? = null,
) : BlobResult(status, errorDescription)
