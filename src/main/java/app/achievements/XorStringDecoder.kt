/*
 * One key of 32767 characters is shared by every decode call. It is built on the first call and
 * then cached. Each output character is the input character XOR the key character at the same
 * index, so an input longer than the key fails with an index error.
 */
package app.achievements

// Decodes strings by XOR-ing each char with a lazily generated key stream.
internal object XorStringDecoder {
    private var cachedKey: CharArray? = null

    fun decode(input: String): String {
        val key = cachedKey ?: generateKey().also { cachedKey = it }
        val keyChar = key

        val output = CharArray(input.length)

        val inputChar = input.toCharArray()

        for (index in input.indices) {
            val charCode = inputChar[index].code
            val keyCode = keyChar[index].code
            output[index] = (charCode xor keyCode).toChar()
        }

        return String(output)
    }

    private fun generateKey(): CharArray {
        val keyArray = CharArray(32767)
        var previousValue = 3
        for (i in keyArray.indices) {
            // The modulo keeps every key value in 0..62. Each value depends only on the previous
            // one and the index, so the key comes out the same on every run.
            previousValue = (previousValue + (previousValue xor i) + 30) % 63
            keyArray[i] = previousValue.toChar()
        }
        return keyArray
    }
}
