/*
 * Pairs a type name with an optional PlayerState, and compares and hashes by those two properties
 * only. Its companion keeps the toString prefix and separator in mutable static fields that
 * initStrings fills from UserSummary.decodeString when the companion loads.
 */
package app.graphql2

class LeaderboardResult3(
    val typename: String,
    val onNGPLeaderboard: PlayerState?
)
{
    companion object {
        @JvmField var typenameCheckMessage = ""
        @JvmField var toStringSep = ""
        @JvmField var toStringOpen = ""
        
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(recurse : Boolean){
            if(recurse)
                initStrings(false)
            
            typenameCheckMessage = UserSummary.decodeString("")
        
            toStringSep = UserSummary.decodeString("")
            toStringOpen = UserSummary.decodeString("")
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        else if(other !is LeaderboardResult3)
            return false
        else
            if(typename != other.typename)
                return false
            else if(onNGPLeaderboard != other.onNGPLeaderboard)
                return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = 0
        result *= 31
        result += typename.hashCode()
        result *= 31
        // A null PlayerState adds 0, leaving 31 * typename hash as the result.
        result += onNGPLeaderboard?.hashCode() ?: 0
        
        return result
    }
    
    override fun toString(): String {
        return toStringOpen +
                typename +
                toStringSep +
                onNGPLeaderboard +
                ')'
    }
}
