/*
 * Carries a typename, a user id and an optional localized description, and also hosts the shared
 * decodeString helper that every companion in this package calls. The first decodeString call
 * builds a key table and caches it in xorKey, and later calls reuse it. Any class that decodes its
 * strings therefore causes UserSummary's companion to initialize first.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1) data class UserSummary(
  val typename: String,
  val userId: String,
  val localizedDescription: OptionalString?
) {
  override fun toString(): String = "$prefix$typename$separator$userId$descriptionLabel$localizedDescription)"

  companion object {
    lateinit var prefix: String

    lateinit var separator: String

    lateinit var descriptionLabel: String

    lateinit var typenameLabel: String

    lateinit var userIdLabel: String

    /**
     * Declared above the init block, so its null initializer runs first and the table built during
     * init stays cached rather than being reset.
     */
    var xorKey: CharArray? = null

    init {
      initStrings(encrypted = false)
    }

    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      prefix = UserSummary.decodeString("")
      userIdLabel = UserSummary.decodeString("")
      separator = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
      descriptionLabel = UserSummary.decodeString("")
    }

    // Decodes an obfuscated string by XOR against a lazily generated key table.
    @JvmStatic fun decodeString(encoded: String): String {
      // Builds the 32767-entry table only when xorKey is null. acc is never negative, so every
      // entry after % 63 lies between 0 and 62.
      var key: CharArray = xorKey ?: run {
        val key = CharArray(32767)
        xorKey = key
        var acc = 3
        for (i in key.indices) {
          acc = (acc + (acc xor i) + 121) % 63
          key[i] = acc.toChar()
        }
        key
      }
      val result = CharArray(encoded.length)
      val chars = encoded.toCharArray()
      // result starts zero-filled, so each output char is just the input char XORed with the key
      // entry at the same index.
      repeat(encoded.length) { i ->
        result[i] = (result[i].code + (chars[i].code xor key[i].code)).toChar()
      }
      return String(result)
    }
  }
}
