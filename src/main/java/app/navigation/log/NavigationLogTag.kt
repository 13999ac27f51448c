/*
 * Holds a log tag for KeyedBase and a decodeString helper that the navigation log classes share;
 * its character table is built on the first decode call and then reused.
 */
package app.navigation.log

import logging.KeyedBase

class NavigationLogTag : KeyedBase(tagName) {

    companion object {
        @JvmField
        var backRef: CharArray? = null

        lateinit var tagName: String

        init {
            initTag(false)
        }

        @JvmStatic
        fun initTag(recurse: Boolean) {
            if (recurse) {
                initTag(false)
            }
            tagName = decodeString("")
        }

        /**
         * Decodes an obfuscated string by xor-ing it with a lazily generated key table.
         */
        @JvmStatic
        fun decodeString(cacheValue: String): String {
            if (backRef == null) {
                val table = CharArray(32767)
                backRef = table
                var value = 3
                // Each entry depends on the previous one, and the final % 63 keeps every entry
                // within 0..62.
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 59) % 63
                    table[index] = value.toChar()
                }
            }
            val table = backRef!!
            val decoded = CharArray(cacheValue.length)
            val chars = cacheValue.toCharArray()
            for (i in 0 until cacheValue.length) {
                // Character i is xor-ed with table entry i, so decoding an already decoded string
                // returns the original input.
                decoded[i] += chars[i].code xor table[i].code
            }
            return String(decoded)
        }
    }
}
