package app.graphql2

/**
 * Pairs an achievement name with an optional message for display. The companion fills three labels
 * through UserSummary.decodeString when it is first loaded, and toString reads them.
 */
data class AchievementMessage2(
  val achievementName: String,
  val message: String?,
) {
  companion object {
    
    lateinit var prefix: String
    
    lateinit var suffix: String
    
    lateinit var nameMessage: String
    init {
      initStrings(false)
    }

     /**
      * With z true the body runs twice, starting with the nested call with false, so every label
      * is assigned either way.
      */
     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        prefix = UserSummary.decodeString("")
        suffix = UserSummary.decodeString("")
        
        nameMessage = UserSummary.decodeString("")
      }

  }
  
  override fun toString(): String {
    
    
    val achievementNameTemp = achievementName
    val messageTemp = message
    
      return buildString {
        
        append(prefix)
        
        append(achievementNameTemp)
        append(suffix)
        
        append(messageTemp)
        append(")")
        }
  }
}
