/*
 * Tags an optional full-handle wrapper with its GraphQL type name and prints prefix, type name,
 * suffix, handle and a closing parenthesis. The decoded strings are assigned in the companion
 * init, before any instance exists.
 */
package app.graphql2

public data class TypenameHandle(
  public val __typename: String,
  public val handle: FullHandleWrapper?
) {
  public override fun toString(): String =
    StringBuilder(prefix).append(__typename).append(suffix).append(handle).append(')').toString()

  public companion object {
    public lateinit var typenameCheckMessage: String

    public lateinit var prefix: String

    public lateinit var suffix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString and the parameter check.
    @JvmStatic
    public fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      typenameCheckMessage = UserSummary.decodeString("")
      prefix = UserSummary.decodeString("")
      suffix = UserSummary.decodeString("")
    }
  }
}
