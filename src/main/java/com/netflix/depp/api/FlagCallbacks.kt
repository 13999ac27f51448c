/*
 * Holds an enabled flag and two callbacks, one taking a map and one taking a map plus a string,
 * with equality and hashing built from all three. The companion builds a character table once and
 * uses it to produce the text pieces that toString joins around the field values.
 */
package com.netflix.depp.api

class FlagCallbacks(
  val enabled: Boolean,
  val firstCallback: ((Map<String, Any?>) -> Unit),
  val secondCallback: ((Map<String, Any?>, String) -> Unit)
) {
  /**
   * Two instances are equal only when the flag and both callbacks compare equal through their own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FlagCallbacks) return false
    if (enabled != other.enabled) return false
    if (firstCallback != other.firstCallback) return false
    if (secondCallback != other.secondCallback) return false
    return true
  }

  /**
   * Uses the same three fields as equals, combined with the usual 31 multiplier, so equal
   * instances hash alike.
   */
  override fun hashCode(): Int {
    var result = enabled.hashCode()
    result = 31 * result + firstCallback.hashCode()
    result = 31 * result + secondCallback.hashCode()
    return result
  }

  override fun toString(): String {
    // The prefix and separators are the companion's lateinit fields, which initStrings sets when
    // the companion initializes.
    return toStringPrefix + enabled + firstSeparator + firstCallback + secondSeparator + secondCallback + ')'
  }

  companion object {
    private lateinit var toStringPrefix: String
    private lateinit var firstSeparator: String
    private lateinit var secondSeparator: String

    @JvmField
    var obfuscationKeyTable: CharArray? = null

    @JvmStatic
    fun initStrings(isInitialized: Boolean) {
      if (isInitialized) {
        initStrings(false)
      }
      toStringPrefix = deobfuscate("")
      firstSeparator = deobfuscate("")
      secondSeparator = deobfuscate("")
    }

    // XORs each char with a lazily generated key table.
    @JvmStatic
    fun deobfuscate(encryptedString: String): String {
      val inputChars: CharArray = encryptedString.toCharArray()
      val generatedKey = StringBuilder()
      if (obfuscationKeyTable == null) {
        // The table is built once and reused for every later call. Each entry depends on the
        // previous value and its index, and modulo 63 keeps every entry in 0..62. For example,
        // index 0 starting from 3 gives (3 + (3 xor 0) + 121) % 63 = 127 % 63 = 1.
        obfuscationKeyTable = CharArray(0x7fff)
        var iterativeXor = 3
        for (it in 0 until 0x7fff) {
          iterativeXor = (iterativeXor + (iterativeXor xor it) + 121) % 63
          obfuscationKeyTable?.set(it, iterativeXor.toChar())
        }
      }
      // Output char i is input char i xored with table entry i, so an input longer than 0x7fff
      // chars throws on the table lookup.
      for (it in encryptedString.indices) {
        val char = inputChars[it]
        val mask = obfuscationKeyTable?.get(it)
        if (char != null && mask != null) {
          val dc = (char.code xor mask.code).toChar()
          generatedKey.append(dc)
        }
      }
      return String(generatedKey)
    }

    init {
      initStrings(false)
    }
  }
}
