package app.blobstore

/** Internal async completion for listing player blob ids. */
fun interface GetIdsCallback {
    fun deliver(result: GetIdsResult)
}
