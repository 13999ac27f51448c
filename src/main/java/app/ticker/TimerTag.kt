/*
 * Supplies a decoded tag to KeyedBase and the string decoder used across the ticker code; the key
 * table is built lazily and cached in keyTable.
 */
package app.ticker

import logging.KeyedBase

class TimerTag : KeyedBase(tag) {
  companion object {
    var keyTable: CharArray? = null

    lateinit var tag: String

    init {
      initTag(false)
    }

    // Builds the key table on first use, then XORs each character with it.
    fun decodeString(s: String): String {
      val table = keyTable ?: CharArray(Short.MAX_VALUE.toInt()).also {
        var state = 3
        for (i in 0 until Short.MAX_VALUE.toInt()) {
          state = (state + (state xor i) + 69) % 63
          it[i] = state.toChar()
        }

        keyTable = it
      }

      val res = CharArray(s.length)

      for (i in s.indices) {
        // Character i is XORed with table entry i, so the output is as long as the input, and
        // applying the same call again restores the input.
        res[i] = (s[i].code xor table[i].code).toChar()
      }

      return String(res)
    }

    fun initTag(again: Boolean) {
      if (again) {
        initTag(false)
      }

      tag = decodeString("")
    }
  }
}
