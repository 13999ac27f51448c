/*
 * Declares a suspending repository contract for discovery pages, search, configuration, title
 * details and sections, each returning an untyped nullable result. The nested
 * DiscoveryRepoDefaults holder decodes one message string when it is initialized, using an xor key
 * table it builds on first use.
 */
package com.netflix.games.discovery.uiInfra.api

public interface DiscoveryRepo {
    public suspend fun fetchDiscoveryPage(page: Int): Any?

    public suspend fun searchDiscovery(query: String, locale: String?): Any?

    public suspend fun fetchDiscoveryConfig(): Any?

    public suspend fun fetchTitleDetails(id: String, locale: String): Any?

    public suspend fun fetchSection(sectionId: String, cursor: String? = null): Any?

    public object DiscoveryRepoDefaults {
        // Runs when DiscoveryRepoDefaults is first accessed, so unsupportedMessage is set before
        // any caller can read it; reading that lateinit field before assignment would throw.
        init {
            initRepoStrings(false)
        }

        @JvmField
        public var repoKeyTable: CharArray? = null

        // Decodes an obfuscated string with a lazily generated key table.
        @JvmStatic
        public fun decodeRepoString(enc: String): String {
            // The table is built once and then reused from repoKeyTable; each entry comes from the
            // previous state and the index, and the modulo keeps every entry in 0..62.
            var table = repoKeyTable
            if (table == null) {
                val size = 32767
                table = CharArray(size)
                repoKeyTable = table
                var state = 3
                var i = 0
                while (i < size) {
                    state = (state + (state xor i) + 118) % 63
                    table[i] = state.toChar()
                    i++
                }
            }
            val chars = enc.toCharArray()
            val out = CharArray(enc.length)
            var i = 0
            while (i < enc.length) {
                // out[i] is still zero here, so each output char is just the table entry xor the
                // input char, e.g. key 5 with input 'a' (97) gives 'd' (100); input longer than
                // 32767 chars indexes past the table and throws.
                out[i] = ((table[i].toInt() xor chars[i].toInt()) + out[i].toInt()).toChar()
                i++
            }
            return String(out)
        }

        public lateinit var unsupportedMessage: String

        @JvmStatic
        public fun initRepoStrings(reinit: Boolean) {
            // With reinit true the method first calls itself with false and then assigns again, so
            // the field is decoded twice; the recursion goes only one level deep.
            if (reinit) {
                initRepoStrings(false)
            }
            unsupportedMessage = decodeRepoString("")
        }
    }
}
