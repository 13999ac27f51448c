/*
 * Pairs a GraphQL type name with a non-null ListFragment of entries as an immutable value.
 * toString, hashCode and equals all read the two fields in the same order, so equal fragments hash
 * alike. The text form depends on companion labels that the init block assigns when the class
 * loads.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.ListFragment

@StabilityInferred(parameters = 0)
class LeaderboardFragment(
    val typename: String,
    val leaderboardEntries: ListFragment,
) {
    
    override fun toString(): String {
        val sb = StringBuilder(classLabel)
        sb.append(typename)
        sb.append(fieldSeparator)
        // Appends the entries through their own toString, so the nested fragment's text appears
        // inline.
        sb.append(leaderboardEntries)
        sb.append(')')
        return sb.toString()
    }
    
    override fun hashCode(): Int {
        var result = typename.hashCode()
        // With typename hash h and entries hash e the result is 31*h + e, computed in Int with
        // silent overflow.
        result = 31 * result + leaderboardEntries.hashCode()
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardFragment) return false
        if (typename != other.typename) return false
        // Uses ListFragment's own equals, so how deep the comparison goes depends on that class.
        if (leaderboardEntries != other.leaderboardEntries) return false
        return true
    }
     
    // Labels decoded once when the class is loaded.
    companion object Strings {
        lateinit var typenameLabel: String
        lateinit var classLabel: String
        lateinit var entriesLabel: String
        lateinit var fieldSeparator: String
        
        init {
            initStrings()
        }
        
        /**
         * Passing again=true runs the default-argument call first and then assigns all four labels
         * a second time.
         */
        fun initStrings(again: Boolean = false) {
            if (again) { initStrings() }
            
            typenameLabel = UserSummary.decodeString("")
            classLabel = UserSummary.decodeString("")
            entriesLabel = UserSummary.decodeString("")
            fieldSeparator = UserSummary.decodeString("")
        }
    }
}
