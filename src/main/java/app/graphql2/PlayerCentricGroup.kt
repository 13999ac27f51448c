/*
 * Groups a name with optional leaderboard entries and prints them with decoded text pieces around
 * them. The companion init decodes all three strings when the class is initialized, so toString
 * reads the lateinit fields only after they have been set.
 */
package app.graphql2

public data class PlayerCentricGroup(
  public val name: String,
  public val playerCentricEntries: OptionalLeaderboardFragment?
) {
  public override fun toString(): String =
    StringBuilder(suffix).append(name).append(prefix).append(playerCentricEntries).append(')').toString()

  public companion object {
    public lateinit var prefix: String

    public lateinit var nameCheckMessage: String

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
      prefix = UserSummary.decodeString("")
      nameCheckMessage = UserSummary.decodeString("")
      suffix = UserSummary.decodeString("")
    }
  }
}
