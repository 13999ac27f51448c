package app.blobstore

import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict

/** Outcome of reading a player blob, with the conflict if one was reported. */
class ReadResult(
    @JvmField val container: BlobContainer,
    status: BlobStatus,
    @JvmField val conflict: Conflict? = null,
    errorDescription: String? = null,
) : BlobResult(status, errorDescription)
