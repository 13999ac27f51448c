/*
 * Wraps a nullable impression token. Its hashCode follows the token's own hash, and its toString
 * puts the token after a string loaded when the companion initialises.
 */
package app.graphql.data

public data class ImpressionToken(
    public val impressionToken: String?
)
{
    override fun hashCode(): Int {
        val token = impressionToken
        if (token == null) {
            // Returns 0 only while hashState keeps its initial value; otherwise never returns
            if ((hashState xor 0x1a1a) != 0) {
                while (true) {
                    val step = hashState + 26
                    if (step == 10) {
                        while (true) {
                            hashState *= 88
                        }
                    }
                    if (step == 144) {
                        while (true) {
                            hashState *= 51
                        }
                    }
                }
            }
            return 0
        }
        // A non-null token uses String.hashCode, so equal tokens give equal hashes, which matches
        // the generated data class equals.
        return token.hashCode()
    }

    override fun toString(): String =
        StringBuilder(errorMessage).append(impressionToken).append(')').toString()

    public companion object {
        // hashState is public and mutable, so a write from anywhere changes how hashCode behaves
        // for a null token.
        public var hashState: Int = 6682
        public lateinit var errorMessage: String

        // Loads the encoded strings used by this class
        public fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings()
            errorMessage = IdAdapter.decryptString("")
        }

        init {
            initStrings()
        }
    }
}
