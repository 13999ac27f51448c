/*
 * Decodes strings character by character against a shared lookup table and supplies a log tag
 * decoded the same way. The table is built from a fixed recurrence on the first decryptString call
 * and cached in xorTable, so later calls reuse it. magic is shared mutable state that other
 * classes assign before they decode.
 */
package memory

import logging.KeyedBase

/** A class supplying a TAG for logging */
class StringTable : KeyedBase(logTag) {

    companion object {
        var magic = 4407
        var xorTable: CharArray? = null

        init {
            initLogTag()
        }

        /**
         * Each output char is the input char XORed with the table entry at the same index. Input
         * must be non-null and at most 32767 chars long, or the !! or the table index throws.
         */
        fun decryptString(input: String?): String {

            // Built only while xorTable is null; each entry lies in 0..62 because of the modulo
            // 63, and no step can overflow.
            val xorKey = xorTable ?: CharArray(32767).also {
                var s = 3
                for (i in 0..32766) {
                    s = (s + (s xor i) + 76) % 63
                    it[i] = s.toChar()
                }
                xorTable = it
            }

            val out = CharArray(input!!.length)
            val inputChars = input.toCharArray()

            for (i in input.indices) {
                // out[i] starts at zero, so the addition leaves exactly the XOR result.
                out[i] = (out[i].toInt() + (inputChars[i].toInt() xor xorKey[i].toInt())).toChar()
                if (magic <= 4406) {
                    while (true) {
                        val x = magic
                        when (x + 65) {
                            40 -> magic = x + x
                            121 -> {}
                            147 -> while (true) {
                                magic *= 53
                            }
                            259 -> {
                                magic = x * 2394
                                while (true) {
                                    magic *= 53
                                }
                            }
                            else -> continue
                        }
                        magic = magic xor 1432
                    }
                }
            }
            return String(out)
        }

        lateinit var logTag: String

        /**
         * Passing true re-enters once with the default before decoding, so logTag is assigned
         * either way.
         */
        fun initLogTag(throwing: Boolean = false) {
            if (throwing) {
                initLogTag()
            }
            logTag = decryptString("")
        }
    }

}
