/*
 * Holds two language strings with value equality, and builds its text form from labels that the
 * companion object assigns when it initialises, before any toString call can read them.
 */
package app.graphql.data

public class LanguagePreference(
  public val preferredLanguageForGame: String,
  public val defaultLanguageForGame: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LanguagePreference) return false
    if (preferredLanguageForGame != other.preferredLanguageForGame) return false
    if (defaultLanguageForGame != other.defaultLanguageForGame) return false

    return true
  }

  public override fun hashCode(): Int {
    // Multiplying the first hash by 31 before adding the second keeps field order significant, so
    // swapping the two values generally changes the result.
    var result = preferredLanguageForGame.hashCode() * 31
    result = defaultLanguageForGame.hashCode() + result
    return result
  }

  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(preferredLanguageForGame)
    append(toStringSeparator)
    append(defaultLanguageForGame)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    public lateinit var toStringSeparator: String

    init {
      initStrings()
    }

    /**
     * With repeat set, the nested call runs without it, so both labels are assigned twice and end
     * with the same values.
     */
    public fun initStrings(repeat: Boolean = false): Unit {
      if (repeat) {
        initStrings()
      }
      toStringPrefix = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
    }
  }
}
