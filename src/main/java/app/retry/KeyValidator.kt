package app.retry

/** Checks the key id that a server's action names before the MSL agent sends under it. */
object KeyValidator {
    fun isValid(keyId: String?): Boolean = !keyId.isNullOrBlank()
}
