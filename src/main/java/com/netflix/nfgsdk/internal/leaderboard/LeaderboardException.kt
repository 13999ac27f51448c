/*
 * An exception that carries a message and a cause. Its companion object decodes two string
 * constants into lateinit properties once, when the companion is first initialized.
 */
package com.netflix.nfgsdk.internal.leaderboard

internal class LeaderboardException(
    message: String,
    cause: Exception
) : Exception(message, cause) {

    companion object {
        @JvmStatic
        protected lateinit var messageArgName: String
        @JvmStatic
        protected lateinit var causeArgName: String
        private var decodeTable_1 = charArrayOf()

        // Decodes a string constant by XOR-ing it with a generated key table
        private fun decodeString(sFrom: String): String {
            var s = sFrom
            if (decodeTable_1.isEmpty()) {
                val modulus = 32767
                decodeTable_1 = CharArray(modulus)
                var idx = 3
                for (i in 0 until modulus) {
                    // Offset 30 makes this table different from the other decode tables, so their
                    // outputs cannot be swapped; % 63 keeps entries in 0..62.
                    idx = (idx + (idx xor i) + 30) % 63
                    decodeTable_1[i] = idx.toChar()
                }
            }
            val from = s.toCharArray()
            val to = CharArray(s.length)
            for (i in s.indices) {
                // xor binds looser than +, and to[i] is still 0, so each char is XORed with its
                // table entry only.
                to[i] = (from[i].toInt() xor decodeTable_1[i].toInt() + to[i]
                    .toInt()).toChar()
            }
            return String(to)
        }


        init {
            // Called with false, so each constant is decoded exactly once.
            initStrings_9(false)
        }

        // Decodes the string constants (twice when firstCall is true)
        private fun initStrings_9(firstCall: Boolean) {
            if (firstCall) {
                initStrings_9(false)
            }
            messageArgName = decodeString("")
            causeArgName = decodeString("")
        }
    }
}
