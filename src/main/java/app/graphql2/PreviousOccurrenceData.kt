package app.graphql2

import com.apollographql.apollo3.api.Query

/**
 * Query.Data holding the leaderboard's previous occurrence, which may be null. Its companion
 * decodes one label on load, and toString puts that label before the holder and a closing
 * parenthesis.
 */
data class PreviousOccurrenceData(
  val ngpLeaderboard_previousOccurrence: NgpLeaderboardHolder?,
) : Query.Data {
  companion object {
    
    lateinit var previousOccurrenceMessage: String
    init {
      initStrings(false)
    }

     fun initStrings(z: Boolean) {
        if (z) {
          initStrings(false)
        }

        previousOccurrenceMessage = UserSummary.decodeString("")
      }

  }
  
  override fun toString(): String {
    
    
    val previousOccurrenceTemp = ngpLeaderboard_previousOccurrence
    
      return buildString {
        
        append(previousOccurrenceMessage)
        
        append(previousOccurrenceTemp)
        append(")")
        
        }
  }
}
