/*
 * Resolves a raw string to an ItemAdapter4 constant, and falls back to UNKNOWN when nothing
 * matches.
 */
package app.graphql.types

class ItemAdapter4Lookup {
  /**
   * Scans values() in declaration order and compares case-sensitively; the first matching value
   * wins.
   */
  fun fromRawValue(rawValue: String): app.graphql.types.ItemAdapter4 =
      app.graphql.types.ItemAdapter4.values().find { it.value == rawValue } ?:
      app.graphql.types.ItemAdapter4.UNKNOWN

  companion object {
    lateinit var rawValueName: String

    init {
      initStrings(false)
    }

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      rawValueName = StringDecoder.decode("")
    }
  }
}
