package sync

import app.blobstore.BlobStatus

/** The server's list of the profile's slot ids, with the status of the request (empty on failure). */
class InitCallback(@JvmField val status: BlobStatus, @JvmField val ids: List<String>)
