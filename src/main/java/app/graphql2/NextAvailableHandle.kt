package app.graphql2

/**
 * Records a handle and an Int count of milliseconds until it is next available, and renders both.
 * The companion decodes three labels once through UserSummary.decodeString, and toString reads
 * them.
 */
data class NextAvailableHandle(
  val handle: String,
  val nextAvailableAfterMillis: Int,
) {
  companion object {
    
    lateinit var handleMessage: String
    
    lateinit var retryPrefix: String
    
    lateinit var handleNameMessage: String
    init {
      initStrings(false)
    }

     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        handleMessage = UserSummary.decodeString("")
        retryPrefix = UserSummary.decodeString("")
        handleNameMessage = UserSummary.decodeString("")
    }

  }
  
  override fun toString(): String {
    
    
    val handleTemp = handle
    val nextAvailableAfterMillisTemp = nextAvailableAfterMillis
    
      return buildString {
        
        append(retryPrefix)
        
        append(handleTemp)
        append(handleMessage)
        
        // The millisecond count is appended as a plain decimal number with no unit.
        append(nextAvailableAfterMillisTemp)
        
        append(")")
        
        }
  }
}
