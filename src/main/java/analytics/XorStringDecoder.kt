/*
 * Decodes a string by XORing each character with the entry at the same position in a key table,
 * built on first use and cached for later calls.
 */
package analytics

object XorStringDecoder {
    private var xorKeyTable: CharArray? = null

    fun decodeXor(s: String): String {
        val keyTable = xorKeyTable ?: CharArray(32767).also { table ->
            xorKeyTable = table
            var seed = 3
            for (i in 0 until 32767) {
                // Each entry depends on the previous seed, so the table must be filled in order;
                // every value stays within 0 to 62.
                seed = (seed + (seed xor i) + 80) % 63
                table[i] = seed.toChar()
            }
        }
        return String(CharArray(s.length) { i -> (s[i].code xor keyTable[i].code).toChar() })
    }
}
