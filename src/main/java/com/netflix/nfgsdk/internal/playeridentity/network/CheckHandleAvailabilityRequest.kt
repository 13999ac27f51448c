/*
 * The outer class is empty; the nested Result pairs a SessionCompanion status with an optional
 * alert. Its toString is built from constants that the companion decodes into lateinit properties
 * during its one-time initialization. Because of that, every toString call comes after the
 * constants are set.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import sync.SessionCompanion

class CheckHandleAvailabilityRequest() {
     data class Result(
        val status: SessionCompanion,
        val alert: AlertFields?
    ) {
        /**
         * Gives prefix + status + separator + alert + ')'; a null alert prints as "null". equals
         * and hashCode still come from the data-class fields.
         */
        override fun toString(): String {
            return toStringPrefix + status +
                    statusAlertSeparator + alert + ')'
        }

        companion object {
            @JvmStatic
            protected lateinit var statusAlertSeparator: String
            @JvmStatic
            protected lateinit var statusArgName: String
            @JvmStatic
            protected lateinit var toStringPrefix: String
            private var decodeTable_2 = charArrayOf()

            // Decodes a string constant by XOR-ing it with a generated key table
            private fun decodeString(sFrom: String): String {
                var s = sFrom
                if (decodeTable_2.isEmpty()) {
                    val modulus = 32767
                    decodeTable_2 = CharArray(modulus)
                    var idx = 3
                    for (i in 0 until modulus) {
                        // Offset 76 gives this file its own table; % 63 keeps entries in 0..62.
                        idx = (idx + (idx xor i) + 76) % 63
                        decodeTable_2[i] = idx.toChar()
                    }
                }
                val from = s.toCharArray()
                val to = CharArray(s.length)
                for (i in s.indices) {
                    // xor binds looser than +, and to[i] is 0 here, so each char is only XORed
                    // with its table entry.
                    to[i] = (from[i].toInt() xor decodeTable_2[i].toInt() + to[i]
                        .toInt()).toChar()
                }
                return String(to)
            }

            init {
                // The false argument skips the repeat call, so the three constants are decoded
                // once.
                initStrings(false)
            }

            // Decodes the string constants (twice when firstCall is true)
            private fun initStrings(firstCall: Boolean) {
                if (firstCall) {
                    initStrings(false)
                }
                statusAlertSeparator = decodeString("")
                statusArgName = decodeString("")
                toStringPrefix = decodeString("")
            }
        }
    }
}
