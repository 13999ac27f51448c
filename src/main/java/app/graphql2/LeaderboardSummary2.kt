/*
 * Carries a type name and an optional NamedEntries value; two instances are equal exactly when
 * both properties are equal, and hashCode mixes the same two properties, so equal objects share a
 * hash.
 */
package app.graphql2

class LeaderboardSummary2(
    val typename: String,
    val onNGPLeaderboard: NamedEntries?
)
{
    companion object {
        @JvmField var toStringSepOne = ""
        @JvmField var typenameCheckMessage = ""
        @JvmField var toStringOpen = ""
        
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(recurse : Boolean){
            if(recurse)
                initStrings(false)
            
            toStringSepOne = UserSummary.decodeString("")
        
            typenameCheckMessage = UserSummary.decodeString("")
            toStringOpen = UserSummary.decodeString("")
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        else if(other !is LeaderboardSummary2)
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
        result += onNGPLeaderboard?.hashCode() ?: 0
        
        return result
    }
    
    override fun toString(): String {
        // A null onNGPLeaderboard is printed as the text null by string concatenation.
        return toStringOpen +
                  typename +
                  toStringSepOne +
                  onNGPLeaderboard +
                  ')'
    }
}
