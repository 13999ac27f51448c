/*
 * Turns an encoded string into text by XORing each character with the entry at the same index of a
 * table of 32767 chars. The table is built on first use and then cached.
 */
package stats.progression

object StringDecoder {
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decode(encoded: String): String {
        if (keyTable == null) {
            val table = CharArray(32767)
            var state = 3
            for (i in table.indices) {
                state = (state + (state xor i) + 28) % 63
                table[i] = state.toChar()
            }
            keyTable = table
        }
        // Input must be at most 32767 characters long, since character i reads table entry i.
        val table = keyTable!!
        val out = CharArray(encoded.length)
        val input = encoded.toCharArray()
        for (i in encoded.indices) {
            out[i] = (table[i].code xor input[i].code).toChar()
        }
        return String(out)
    }
}
