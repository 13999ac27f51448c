/*
 * Decodes text by XOR-ing each character with a position-keyed table that is built on first use
 * and cached in the companion's decodeTable field. getType separately returns BareObjectType's
 * objectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class StringDecoder {
    fun getType(): ObjectType {
        return BareObjectType.objectType
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with a lazily generated key table.
         */
        @JvmStatic
        fun decode(input: String): String {
            val decodeTable = this.decodeTable
                ?: CharArray(Short.MAX_VALUE.toInt()).apply {
                    var key = 3

                    indices.forEach {
                        // The modulo keeps every key in 0..62; the first step gives (3 + (3 xor 0)
                        // + 59) % 63 = 2, the next (2 + (2 xor 1) + 59) % 63 = 1.
                        key = (key + (key xor it) + 59) % 63

                        this.set(it, key.toChar())
                    }
                }.also {
                    this.decodeTable = it
                }

            // Character i is XOR-ed with table entry i, so the same character decodes differently
            // at different positions.
            return String(
                CharArray(input.length) {
                    (input[it].code xor decodeTable[it].code).toChar()
                }
            )
        }
    }
}
