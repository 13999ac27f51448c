package app.blobstore

/** Internal async completion for delete. */
fun interface DeleteCallback {
    fun deliver(result: DeleteResult)
}
