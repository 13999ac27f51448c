package app.graphql2

/**
 * Bundles optional minimum and maximum lengths with an optional pattern and renders them in that
 * order. Three labels that the companion decodes once through UserSummary.decodeString separate
 * them.
 */
data class ValidationRule(
  val minLength: Int?,
  val maxLength: Int?,
  val validationPattern: String?,
) {
  companion object {
    
    lateinit var prefix: String
    
    lateinit var middleSeparator: String
    
    lateinit var suffix: String
    init {
      initStrings(false)
    }

     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        prefix = UserSummary.decodeString("")
        
        
        middleSeparator = UserSummary.decodeString("")
        
        
        suffix = UserSummary.decodeString("")
      }

  }
  
  override fun toString(): String {
    
    
    val minLengthTemp = minLength
    val maxLengthTemp = maxLength
    val validationPatternTemp = validationPattern
    
    return buildString{
      
      append(prefix)
      
      // A missing bound prints as null, so an unset limit and a zero limit stay distinct in the
      // output.
      append(minLengthTemp)
      append(middleSeparator)
      
      append(maxLengthTemp)
      append(suffix)
      
      append(validationPatternTemp)
      
      append(")")
      
    }
  }
}
