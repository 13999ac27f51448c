package app.blobstore

/** Internal async completion for read. */
fun interface ReadCallback {
    fun deliver(result: ReadResult)
}
