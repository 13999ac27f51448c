/*
 * Turns a string into another of the same length by combining each character with a key table that
 * is built on the first call.
 */
package app.compose

public object StringDecoder : ComposeItemBase(0) {
    public var decodeTable: CharArray? = null

    /**
     * The table is cached in decodeTable after the first call. Inputs longer than 32767 characters
     * run past the table and throw an index error.
     */
    fun decodeString(s: String): String {
        var table = decodeTable
        if (table == null) {
            table = CharArray(32767).also { decodeTable = it }
            var state = 3
            for (i in 0 until table.size) {
                state = (state + (state xor i) + 66) % 63
                table[i] = state.toChar()
            }
        }
        val buf = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in buf.indices) {
            buf[i] = (buf[i].code + (chars[i].code xor table[i].code)).toChar()
        }
        return String(buf)
    }
}
