/*
 * Holds one nullable artwork value, with a hash code and a text form built from a prefix that is
 * set when the companion object first loads. hashCode gives 0 for a null artwork and otherwise the
 * artwork's own hash. toString joins the prefix, the artwork's text and a closing parenthesis.
 */
package app.graphql.data

data class ArtworkHolder(val artwork: UrlWrapper?) {
    companion object {
        lateinit var prefix: String

        // Guards the loop in hashCode; starting at 0x12da keeps that loop from being entered.
        @JvmField
        var hashGuard: Int = 4826

        init {
            // Runs once when the companion loads, so prefix is assigned before any toString call
            // can read it.
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(recurse: Boolean) {
            if (recurse) {
                // With recurse true the method first calls itself once with false, then assigns
                // again, so the result is the same as one plain call.
                initStrings(false)
            }
            prefix = IdAdapter.decryptString("")
        }
    }

    override fun hashCode(): Int {
        val artwork = this.artwork
        val result: Int
        if (artwork == null) {
            if ((hashGuard xor 0x12da) != 0) {
                while (true) {
                    val current = hashGuard
                    when (current + 26) {
                        28 -> {
                            hashGuard = hashGuard % 98 xor 0x881
                            hashGuard = (hashGuard * 60 xor 0x154c) shr 4
                        }
                        129 -> {
                            hashGuard = (current xor 0x9db) + current
                            hashGuard = hashGuard % 98 xor 0x881
                            hashGuard = (hashGuard * 60 xor 0x154c) shr 4
                        }
                        305 -> {
                        }
                        359 -> {
                            hashGuard = (hashGuard * 60 xor 0x154c) shr 4
                        }
                        else -> continue
                    }
                    hashGuard = ((hashGuard xor 0x1462) + current) * 42
                }
            }
            // A null artwork hashes to 0, which matches the usual data class rule for null
            // properties.
            result = 0
        } else {
            result = artwork.hashCode()
        }
        return result
    }

    override fun toString(): String {
        // A null artwork shows up as the text "null", because string concatenation turns null into
        // that text.
        return prefix + artwork + ')'
    }
}
