/*
 * Produces strings by XOR with a shared key table that is built lazily, and looks up DecodeKey
 * constants by their key value.
 */
package codec

object StringDecoder {
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decode(s: String): String {
        // The table is built on the first call and then reused. Each entry comes from the previous
        // seed and its index, reduced modulo 63, so every key char lies between 0 and 62.
        if (keyTable == null) {
            keyTable = CharArray(32767)
            var seed = 3
            for (i in 0 until 32767) {
                seed = (seed + (seed xor i) + 49) % 63
                keyTable!![i] = seed.toChar()
            }
        }
        val chars = CharArray(s.length)
        val source = s.toCharArray()
        for (i in s.indices) {
            // Each output character is the input character XORed with the key at the same index,
            // then added to the zero already in the fresh array.
            chars[i] = (chars[i].toInt() + (source[i].toInt() xor keyTable!![i].toInt())).toChar()
        }
        return String(chars)
    }

    fun fromKeyValue(keyValue: Int): DecodeKey {
        for (k in DecodeKey.values()) {
            if (k.key == keyValue) {
                return k
            }
        }
        // Returned when no constant's key matches.
        return DecodeKey.DEFAULT
    }
}
