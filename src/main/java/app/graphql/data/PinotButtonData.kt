/*
 * Holds a GraphQL type name and a non-null NamedReference. Equality, hashing and toString use
 * both, in that order.
 */
package app.graphql.data

class PinotButtonData(
  /**
   * The name of the GraphQL type.
   */
  public val __typename: String,
  public val pinotButton: NamedReference,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotButtonData) return false

    if (__typename != other.__typename) return false
    if (pinotButton != other.pinotButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Example: if __typename hashes to 1 and pinotButton to 2, the result is 31*1 + 2 = 33.
    result = 31 * result + pinotButton.hashCode()
    return result
  }

  override fun toString(): String =
      buildString {
          append(toStringPrefix)
          append(__typename)
          append(typenameSeparator)
          append(pinotButton)
          append(')')
      }

  public companion object {
    public lateinit var pinotButtonArgName: String

    public lateinit var toStringPrefix: String

    public lateinit var typenameSeparator: String

    public lateinit var typenameArgName: String

    /**
     * This runs when the class loads, so the four strings are set before toString is called on any
     * instance.
     */
    init {
      initConstants(false)
    }

    @JvmStatic
    public fun initConstants(lenient: Boolean = false): Unit {
      if (lenient) {
        initConstants(false)
      }
      pinotButtonArgName = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
      typenameSeparator = IdAdapter.decryptString("")
      typenameArgName = IdAdapter.decryptString("")
    }
  }
}
