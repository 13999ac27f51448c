package app.blobstore

/** Internal async completion for conflict resolution. */
fun interface ResolveCallback {
    fun deliver(result: ResolveResult)
}
