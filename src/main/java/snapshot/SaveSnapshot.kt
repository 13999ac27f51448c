package snapshot

import app.blobstore.BlobStatus

/**
 * The server's answer to a cloud-save request: its status, the slot, and the server's copy of it where the
 * answer holds one (content, snapshot id, sync time), or the error's message.
 */
data class SaveSnapshot(
    val status: BlobStatus,
    val slotId: String,
    val content: String?,
    val snapshotId: String?,
    val message: String?,
    val requestUuid: String?,
    val timestamp: String?,
)
