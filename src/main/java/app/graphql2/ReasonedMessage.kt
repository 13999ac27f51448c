/*
 * Couples an optional EnumTypeHolderB reason with an optional StringValue2 text and gives them
 * value semantics; either or both may be null, and a null compares equal to a null and hashes to
 * 0.
 */
package app.graphql2

import app.graphql.types.EnumTypeHolderB

class ReasonedMessage(
    val reason: EnumTypeHolderB?,
    val localizedString: StringValue2?
)
{
    companion object {
        @JvmField var toStringOpen = ""
        @JvmField var toStringSep = ""
        
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(recurse : Boolean){
            if(recurse)
                initStrings(false)
            
            toStringOpen = UserSummary.decodeString("")
            toStringSep = UserSummary.decodeString("")
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        else if(other !is ReasonedMessage)
            return false
        else
            if(reason != other.reason)
                return false
            else if(localizedString != other.localizedString)
                return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // With both properties null the result is 0; a reason hash of 3 with a null text gives 31
        // × 3 = 93.
        var result = 0
        result *= 31
        result += reason?.hashCode() ?: 0
        result *= 31
        result += localizedString?.hashCode() ?: 0
        
        return result
    }
    
    override fun toString(): String {
        return toStringOpen +
                reason +
                toStringSep +
                localizedString +
                ')'
    }
}
