/*
 * Decodes strings with a position-keyed XOR against a lazily built key table of 32767 entries. The
 * table adds 45 where SuspendContinuation.decode adds 42, so the two decoders are not
 * interchangeable.
 */
package app.context

object StringDecoder {
    private var xorTable: CharArray? = null

    // Reverses a position-dependent XOR against a lazily built key table.
    fun decode(obfusticatedString: String): String {
        if (xorTable == null) {
            xorTable = CharArray(0x7fff)
            var lastCode = 3
            for (i in xorTable!!.indices) {
                lastCode = (lastCode + (lastCode xor i) + 45) % 63
                xorTable!![i] = lastCode.toChar()
            }
        }

        val seedChars = CharArray(obfusticatedString.length)
        val codeChars = obfusticatedString.toCharArray()
        // Inputs longer than 32767 characters index past the table and throw.
        for (i in obfusticatedString.indices) {
            seedChars[i] = (seedChars[i].code + (xorTable!![i].code xor codeChars[i].code)).toChar()
        }
        return String(seedChars)
    }
}
