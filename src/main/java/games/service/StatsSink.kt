package games.service

/** Told of an error that a stats worker met. */
fun interface StatsSink {
    fun reportError(code: Int, e: Exception)
}
