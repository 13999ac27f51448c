/*
 * Query response data holding an optional LeaderboardSummary2 as previousOccurrence. Implementing
 * Query.Data lets it serve as a query's data type, with value equality and a labelled text form.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class PreviousOccurrenceData3(
    val previousOccurrence: LeaderboardSummary2?,
) : Query.Data {

    companion object {

        lateinit var previousOccurrenceLabel: String


        init {initStrings()}
    
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            previousOccurrenceLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviousOccurrenceData3) return false
        if (previousOccurrence != other.previousOccurrence) return false
        return true
    }

    override fun hashCode(): Int {
        return previousOccurrence?.hashCode() ?: 0
    }

    /**
     * StringBuilder.append writes "null" for a null reference, so an absent previousOccurrence
     * prints as the label, then null, then ')'.
     */
    override fun toString(): String = StringBuilder(
        previousOccurrenceLabel).append(previousOccurrence).append(')'
    ).toString()

}
