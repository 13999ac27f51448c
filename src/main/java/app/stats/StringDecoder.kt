/*
 * Decodes the string constants used by the stats classes. On the first call it fills a 32767-entry
 * character table, where each entry is derived from the previous one and its index modulo 63;
 * every later call reuses that table. The shared phase field is read and changed while the table
 * is built.
 */
package app.stats

object StringDecoder {
    var decodeTable: CharArray? = null
    var phase = 4887

    fun decode(s: String): String {
        // Generate the key table once
        if (decodeTable == null) {
            decodeTable = CharArray(32767)
            var prev = 3
            var i = 0

            // The table has 32767 entries, so decoding an input longer than that throws
            // ArrayIndexOutOfBoundsException.
            while (i < 32767) {
                prev = (prev + (prev xor i) + 80) % 63
                decodeTable!![i] = prev.toChar()
                i++
                // Only runs once phase has left its initial value
                if ((phase xor 0x1317) != 0) {
                    while (true) {
                        val current = phase
                        val selector = current + 39
                        if (selector != 82) {
                            if (selector != 92) {
                                if (selector != 152) {
                                    if (selector != 337) {
                                        continue
                                    }
                                    break
                                }
                                phase = (current shr 76) % 114 * 56
                            }
                            while (true) {
                                phase %= 34
                            }
                        }
                        phase = (current shr 24) % 59
                        break
                    }
                    phase = phase xor 0xDF7
                }
            }
        }

        // XOR each character with the key table
        val input = s.toCharArray()
        val output = CharArray(s.length)

        var i = 0
        while (i < s.length) {
            output[i] = ((input[i].code xor decodeTable!![i].code) + output[i].code).toChar()
            i++
        }

        // The result always has the same length as the input.
        return String(output)
    }
}
