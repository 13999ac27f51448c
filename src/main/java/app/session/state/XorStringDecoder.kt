/*
 * Holds a lazily built XOR key table and decodeString, which XORs each character with the table
 * entry at its index.
 */
package app.session.state

/**
 * [ComponentMarker] singleton that also carries an XOR-based string decoder.
 */
object XorStringDecoder : ComponentMarker {
    @JvmField
    var xorTable: CharArray? = null

    @JvmStatic
    fun decodeString(input: String): String {
        // The table is built on the first call and then reused; the constant 57 makes its entries
        // differ from SectionParser's, though each entry still lies between 0 and 62.
        val table = xorTable ?: run {
            val size = 32767
            val state = CharArray(size)
            var seed = 3
            for ((i, _) in state.withIndex()) {
                seed = (seed + (seed xor i) + 57) % 63
                state[i] = seed.toChar()
            }
            xorTable = state
            state
        }

        val result = CharArray(input.length)
        val chars = input.toCharArray()

        // An input longer than 32767 characters throws at table[i].
        for (i in input.indices) {
            val decoded = chars[i].code
            val mask = table[i].code
            val combined = decoded xor mask
            result[i] = combined.toChar()
        }

        return String(result)
    }
}
