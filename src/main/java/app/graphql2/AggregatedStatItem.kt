package app.graphql2

import app.graphql.data.Stat2

/**
 * Carries a typename and a Stat2 outcome for display. The companion's init assigns four labels
 * through UserSummary.decodeString before any toString can run, and toString places prefix and
 * separator around the two fields.
 */
data class AggregatedStatItem(
  val __typename: String,
  val aggregatedStatOutcome: Stat2,
) {
  companion object {
    
    lateinit var typenameMessage: String
    
    lateinit var outcomeMessage: String
    
    lateinit var prefix: String
    
    lateinit var separator: String
    init {
      initStrings(false)
    }

     /**
      * The companion's init calls this with false. Passing true first repeats the call with false
      * and then reassigns the same four labels.
      */
     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        outcomeMessage = UserSummary.decodeString("")
        typenameMessage = UserSummary.decodeString("")
        prefix = UserSummary.decodeString("")
        separator = UserSummary.decodeString("")
    }

  }
  override fun toString(): String {
    
    val __typenameTemp = __typename;
    val __aggregatedStatOutcomeTemp = aggregatedStatOutcome;
    
      return buildString {
        
        append(prefix);
        
        append(__typenameTemp);
        append(separator);
        
        append(__aggregatedStatOutcomeTemp);
        append(")")
    }
  }
}
