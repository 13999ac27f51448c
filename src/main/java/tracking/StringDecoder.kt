/*
 * Singleton decoder with the same shape as NetworkChangeCallback.decode but with its own table and
 * seed. The first call fills a 32767-entry table from a running state, and every call then XORs
 * each character with the table entry at its index. TrackingEvent calls it to get each of its JSON
 * keys.
 */
package tracking

object StringDecoder {
    @JvmField
    var decodeTable: CharArray? = null
    @JvmField
    var decodeSeed = 7698

    // Builds the key table on first use, then XORs each character with it.
    @JvmStatic
    fun decode(encoded: String): String {
        if (decodeTable == null) {
            decodeTable = CharArray(32767)
            var state = 3
            for (i in 0 until 32767) {
                // The state never goes negative, so % 63 keeps every table entry between 0 and 62.
                state = (state + (state xor i) + 75) % 63
                decodeTable!![i] = state.toChar()
                // Only entered once the seed has left its initial value.
                if (decodeSeed <= 7697) {
                    while (true) {
                        val current = decodeSeed
                        val probe = current + 39
                        if (probe == 44) {
                            decodeSeed = (current xor 0x574) * 120
                            decodeSeed = ((decodeSeed xor 0xade) % 57) shr 39
                        } else if (probe == 114) {
                            decodeSeed = ((decodeSeed xor 0xade) % 57) shr 39
                        } else if (probe != 186) {
                            continue
                        }
                        decodeSeed += current
                    }
                }
            }
        }
        val source       = encoded.toCharArray()
        val sourceLength = encoded.length
        val decoded      = CharArray(sourceLength)
        var i            = 0

        while (i < sourceLength) {
            // Each decoded slot starts as a zero char, so the result per index is just the input
            // char XORed with the table entry.
            decoded[i] = (decoded[i].code + (source[i].code xor decodeTable!![i].code).toChar().code).toChar()
            i++
        }
        return String(decoded)
    }
}
