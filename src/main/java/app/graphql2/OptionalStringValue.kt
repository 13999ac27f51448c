package app.graphql2

/**
 * Wraps one nullable string and prints it after a single label that the companion decodes once at
 * load; a null value prints as null.
 */
data class OptionalStringValue(
  val value: String?,
) {
  companion object {
    
    lateinit var prefix: String
    
    init {
      initStrings(false)
    }

     fun initStrings(z: Boolean) {
        if (z) {
          initStrings(false)
        }

        prefix = UserSummary.decodeString("");
      }

  }
  
  override fun toString(): String {
    
    
    val valueTemp = value
    
      return buildString {
        
        append(prefix)
        
        append(valueTemp)
        append(")")
        
      }
  }
}
