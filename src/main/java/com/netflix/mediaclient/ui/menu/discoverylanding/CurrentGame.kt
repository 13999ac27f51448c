/*
 * Holds a game's title and optional top section, and works out its button list once, when the
 * object is built. The buttons come from the section's nested entity metadata when that chain is
 * present, and from the shared default list otherwise. The companion XORs each input character
 * with a key table, which is built on the first call and then reused.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import app.graphql.data.TextBadgeData

import com.netflix.depp.impl.pinot.model.ServerElementSectionData

data class CurrentGame(
    val title: String,
    val topSection: ServerElementSectionData.SingleItemSectionData? = null,
) {
    /**
     * A null anywhere in the chain selects the defaults. An empty items list gives an empty list,
     * not the defaults, and entries without button details are dropped.
     */
    val buttons: List<TextBadgeData> =
        topSection?.data?.image?.item?.pinotUIEntity?.meta?.items?.mapNotNull {
            it?.pinotButton?.details
        } ?: getDefaultButtonList()

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Decodes an obfuscated string by XOR-ing each character with a generated key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            // Each table entry stays in 0..62 because the sum is non-negative before the modulo.
            // Input may be at most 32767 characters, since each character reads the entry at its
            // own index.
            if (decodeTable == null) {
                val generated = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 46) % 63
                    generated[index] = value.toChar()
                }
                decodeTable = generated
            }
            val table = decodeTable!!
            val result = CharArray(s.length)
            val source = s.toCharArray()
            for (index in s.indices) {
                result[index] = (source[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
    }
}
