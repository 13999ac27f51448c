/*
 * Holds one game node of a game detail page query: its typename, unified entity id and product
 * info, with equality and hashing left to the data class. toString lays the three fields out
 * between a prefix and two separators. The companion's init block decodes each of its strings
 * through decryptString, which fills keyTable on first use, so the strings exist before toString
 * can read them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.GameProductInfo

class PinotGameDetailPageQuery {
    @StabilityInferred(parameters = 0)
    data class Game(
        val __typename: String,
        val unifiedEntityId: String,
        val onGame: GameProductInfo,
    ) {
        /**
         * Order is prefix, typename, typenameSeparator, id, unifiedEntitySeparator, product info
         * and a closing parenthesis; the two String fields are non-null, so neither prints as
         * null.
         */
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(__typename)
            append(typenameSeparator)
            append(unifiedEntityId)
            append(unifiedEntitySeparator)
            append(onGame)
            append(')')
        }.toString()

        companion object {
            private lateinit var typenameMessage: String
            private lateinit var typenameSeparator: String
            private lateinit var unifiedEntityIdMessage: String
            private lateinit var unifiedEntitySeparator: String
            private lateinit var gameMessage: String
            private lateinit var toStringPrefix: String

            // This table is separate from the one in NgpLoginConfigurationQuery.Data. Its
            // recurrence adds 0b1011011 rather than 0b1010011, so the same input need not decode
            // alike in the two classes.
            @JvmField
            var keyTable: CharArray? = null

            init {
                initStrings()
            }

            /**
             * Decodes the strings used by toString and the parameter checks.
             */
            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                if(isCompanion) {
                    initStrings()
                }
                // All six lateinit fields are assigned here, so each is set once this returns;
                // toString reads only the prefix and the two separators.
                unifiedEntityIdMessage = decryptString("")
                gameMessage = decryptString("")
                typenameMessage = decryptString("")
                typenameSeparator = decryptString("")
                unifiedEntitySeparator = decryptString("")
                toStringPrefix = decryptString("")
            }

            /**
             * decrypts the encrypted string
             */
            @JvmStatic
            fun decryptString(string: String): String {
                // Built on the first call and kept afterwards; the running key stays below 63
                // after every step, so each entry fits in a char.
                if(keyTable == null) {
                    var aKey = 0b0000011
                    keyTable = CharArray(32767) {
                        aKey = (aKey + (aKey xor it) + 0b1011011) % 0b0111111
                        aKey.toChar()
                    }
                }
                val sb = StringBuilder()
                // Each char is XORed with the table entry at the same index, so the output keeps
                // the input's length and any input beyond 32767 chars throws
                // ArrayIndexOutOfBoundsException.
                for(n in string.indices) {
                    sb.append((keyTable!![n].code xor string[n].code).toChar())
                }
                return sb.toString()
            }
        }
    }

}
