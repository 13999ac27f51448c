package app.blobstore

/** Internal async completion for write. */
fun interface WriteCallback {
    fun deliver(result: WriteResult)
}
