package app.graphql2

/**
 * Couples a name with optional player-centric leaderboard entries for display. The companion sets
 * three labels once through UserSummary.decodeString, and toString writes the prefix, name,
 * separator, entries and a closing parenthesis.
 */
data class NamedPlayerEntries(
  val name: String,
  val playerCentricEntries: OptionalLeaderboardFragment?,
) {
  companion object {
    
    lateinit var entriesSeparator: String
    
    lateinit var nameMessage: String
    
    lateinit var prefix: String
    init {
      initStrings(false)
    }

     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        entriesSeparator = UserSummary.decodeString("")
        nameMessage = UserSummary.decodeString("")
        prefix = UserSummary.decodeString("")
      }

  }
  
  override fun toString(): String {
    
    
    val nameTemp = name
    val playerCentricEntriesTemp = playerCentricEntries
    
      return buildString {
        
        append(prefix)
        
        append(nameTemp)
        append(entriesSeparator)
        
        // Null entries are printed as null rather than skipped.
        append(playerCentricEntriesTemp)
        append(")")
        
        
        }
  }
}
