package app.graphql.data

/**
 * Contains data encoded in base64 format
 */
public data class Base64Data(
    val base64Data: String,
)
{
    override fun toString(): String =
        StringBuilder(prefixBase64).append(base64Data).append(')').toString()

    public companion object {
        public lateinit var errorMessage: String
        public lateinit var prefixBase64: String

        // Loads the encoded strings used by this class
        public fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings()
            errorMessage = IdAdapter.decryptString("")
            prefixBase64 = IdAdapter.decryptString("")
        }

        init {
            initStrings()
        }
    }
}
