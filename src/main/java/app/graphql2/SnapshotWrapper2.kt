/*
 * Tags a non-null item snapshot with its GraphQL type name and prints them as prefix, type name,
 * separator, snapshot and a closing parenthesis. The four decoded strings are set during class
 * initialization, before any instance can call toString.
 */
package app.graphql2

import app.graphql.data.ItemFragment4

public data class SnapshotWrapper2(
  public val __typename: String,
  public val snapshot: ItemFragment4
) {
  public override fun toString(): String =
    StringBuilder(prefix).append(__typename).append(separator).append(snapshot).append(')').toString()

  public companion object {
    public lateinit var typenameCheckMessage: String

    public lateinit var snapshotCheckMessage: String

    public lateinit var separator: String

    public lateinit var prefix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString and the parameter checks.
    @JvmStatic
    public fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      typenameCheckMessage = UserSummary.decodeString("")
      snapshotCheckMessage = UserSummary.decodeString("")
      separator = UserSummary.decodeString("")
      prefix = UserSummary.decodeString("")
    }
  }
}
