package app.blobstore

/** [BlobStatus] code plus optional description of a failure. */
abstract class BlobResult(
    @JvmField val status: BlobStatus,
    @JvmField val errorDescription: String?,
)
