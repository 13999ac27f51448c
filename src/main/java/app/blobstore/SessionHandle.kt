package app.blobstore

/** The cloud-save session that a [ZenvaDexBlobStore] forwards to ([SessionManager]). */
interface SessionHandle
