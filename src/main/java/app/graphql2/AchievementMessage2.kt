package app.graphql2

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

     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        prefix = StringDecoder2.decodeString("")
        suffix = StringDecoder2.decodeString("")
        
        nameMessage = StringDecoder2.decodeString("")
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
