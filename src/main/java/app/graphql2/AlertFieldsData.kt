package app.graphql2

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * Wraps an AlertFields fragment with its typename for display. The companion assigns four labels
 * through UserSummary.decodeString once at load, and toString joins one label, the typename,
 * another label and the fragment.
 */
data class AlertFieldsData(
  val __typename: String,
  val alertFields: AlertFields,
) {
  companion object {
    
    lateinit var typenameMessage: String
    
    lateinit var alertMessage: String
    
    
    lateinit var alertFieldsMessage: String
    
    lateinit var closingMessage: String
    init {
      initStrings(false)
    }

      /**
       * Every label is lateinit, so this must run before toString reads them; the companion's init
       * ensures that it does.
       */
      fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        typenameMessage = UserSummary.decodeString("")


        alertMessage = UserSummary.decodeString("")


        alertFieldsMessage = UserSummary.decodeString("")

        closingMessage = UserSummary.decodeString("")
      }

  }
  
  override fun toString(): String {
    
    val __typenameTemp = __typename;
    val alertFieldsTemp = alertFields;
    
      return buildString {
        
        append(closingMessage)
        
        append(__typenameTemp);
        append(alertMessage);
        
        append(alertFieldsTemp);
        append(")");
        
      }
  }
}
