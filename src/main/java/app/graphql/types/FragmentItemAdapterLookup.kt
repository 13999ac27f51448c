/*
 * Resolves a raw string to a FragmentItemAdapter constant, and falls back to UNKNOWN when nothing
 * matches.
 */
package app.graphql.types

class FragmentItemAdapterLookup {
  /**
   * Scans values() in declaration order and compares case-sensitively; the first constant whose
   * value equals rawValue wins.
   */
  fun fromRawValue(rawValue: String): app.graphql.types.FragmentItemAdapter =
      app.graphql.types.FragmentItemAdapter.values().find { it.value == rawValue } ?:
      app.graphql.types.FragmentItemAdapter.UNKNOWN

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
