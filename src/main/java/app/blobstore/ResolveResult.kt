package app.blobstore

/** Outcome of resolving a conflict. */
class ResolveResult(
    status: BlobStatus,
    errorDescription: String? = null,
) : BlobResult(status, errorDescription)
