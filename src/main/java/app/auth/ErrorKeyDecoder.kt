package app.auth

/** The hidden-string decoder that the access check names; no decoder exists, so the value is returned as it is. */
object ErrorKeyDecoder {
    @JvmStatic
    fun decrypt(value: String): String = value
}
