/*
 * The outer class is empty; the nested Result holds a SessionCompanion status, an optional handle
 * and an optional alert. Its companion decodes four lateinit string constants once, during its own
 * initialization. toString joins them with the three fields, so the companion always runs before
 * any text is built.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import app.graphql2.HandleData
import sync.SessionCompanion

class SetHandleRequest() {
     data class Result(
        val status: SessionCompanion,
        val handle: HandleData?,
        val alert: AlertFields?
    ) {
        override fun toString(): String {
            // For example, a null handle and alert give prefix + status + separator + "null" +
            // separator + "null" + ")"; equals and hashCode still come from the three fields.
            return toStringPrefix + status + statusHandleSeparator + handle + handleAlertSeparator + alert + ")"
        }

        companion object {
            @JvmStatic
            protected lateinit var statusArgName: String
            @JvmStatic
            protected lateinit var toStringPrefix: String
            @JvmStatic
            protected lateinit var statusHandleSeparator: String
            @JvmStatic
            protected lateinit var handleAlertSeparator: String
            private var decodeTable = charArrayOf()

            // Decodes a string constant by XOR-ing it with a generated key table
            private fun decodeString(sFrom: String?): String {
                var s = sFrom
                if (decodeTable.isEmpty()) {
                    val modulus = 32767
                    decodeTable = CharArray(modulus)
                    var idx = 3
                    for (i in 0 until modulus) {
                        // Offset 71 sets this table apart from the others; % 63 keeps entries in
                        // 0..62.
                        idx = (idx + (idx xor i) + 71) % 63
                        decodeTable[i] = idx.toChar()
                    }
                }
                val from = s!!.toCharArray()
                val to = CharArray(s!!.length)
                for (i in s!!.indices) {
                    // xor binds looser than +, and to[i] is still 0, so each char is only XORed
                    // with its table entry; input longer than 32767 chars throws.
                    to[i] = (from[i].toInt() xor decodeTable[i].toInt() + to[i]
                        .toInt()).toChar()
                }
                return String(to)
            }

            init {
                // With false, each of the four constants is decoded exactly once.
                initStrings(false)
            }

            // Decodes the string constants (twice when firstCall is true)
            private fun initStrings(firstCall: Boolean) {
                if (firstCall) {
                    initStrings(false)
                }
                statusArgName = decodeString("")
                toStringPrefix = decodeString("")
                statusHandleSeparator = decodeString("")
                handleAlertSeparator = decodeString("")
            }
        }
    }
}
