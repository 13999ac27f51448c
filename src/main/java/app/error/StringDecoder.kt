/*
 * Turns encoded constants into text by XOR-ing each character with the key-table character at the
 * same index. The table is built on the first call and cached in keyTable.
 */
package app.error

/**
 * Decodes the string constants of this package.
 */
class StringDecoder {
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decodeString(encryptedString: String?): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var l = 3
                for (i in 0..0x7FFE) {
                    l = (l + (l xor i) + 105) % 63
                    keyTable!![i] = l.toChar()
                }
            }
            val keyTable = keyTable!!
            val string = CharArray(encryptedString!!.length)
            encryptedString.toCharArray().forEachIndexed { index, char ->
                string[index] = (char.code xor keyTable[index].code).toChar()
            }
            return String(string)
        }
    }
}
