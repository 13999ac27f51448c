/*
 * XORs each char with a cached keystream table that is built on the first call, so applying it
 * twice returns the input.
 */
package crashreporting

object StringDecoder {
    private var xorTable: CharArray? = null

    fun decode(hex: String): String {
        val table = xorTable ?: run {
            val key = 3
            val table = CharArray(0x7FFF)
            var state = key

            for (i in 0 until table.size) {
                // Each entry lies in 0..62, so only the low six bits of a char change.
                state = (state + (state xor i) + 40) % 63
                table[i] = state.toChar()
            }

            table.also { xorTable = it }
        }

        val result = CharArray(hex.length)
        val encodedChars = hex.toCharArray()

        for (i in hex.indices) {
            result[i] = (encodedChars[i].code xor table[i].code).toChar()
        }

        return String(result)
    }
}
