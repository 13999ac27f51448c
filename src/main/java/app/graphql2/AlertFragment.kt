/*
 * Holds a type name and an AlertFields value with value semantics: equals and hashCode use exactly
 * these two properties, so equal instances hash alike. The toString text pieces sit in mutable
 * companion fields, filled via UserSummary.decodeString when the companion initializes and
 * refillable through initStrings.
 */
package app.graphql2

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class AlertFragment(
    val typename: String,
    val alertFields: AlertFields
    )
{
    companion object {
        @JvmField var toStringOpen = ""
        @JvmField var alertFieldsCheckMessage = ""
        @JvmField var typenameCheckMessage = ""
        @JvmField var toStringSep = ""
        
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(recurse : Boolean){
            if(recurse)
                initStrings(false)
            
            toStringOpen = UserSummary.decodeString("")
            alertFieldsCheckMessage = UserSummary.decodeString("")
            typenameCheckMessage = UserSummary.decodeString("")
        
            toStringSep = UserSummary.decodeString("")
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        else if(other !is AlertFragment)
            return false
        else
            if(typename != other.typename)
                return false
            else if(alertFields != other.alertFields)
                return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // The first multiply acts on zero, so the result is 31 * typename hash + alertFields hash,
        // wrapping on Int overflow; hashes 65 and 2 give 2017.
        var result = 0
        result *= 31
        result += typename.hashCode()
        result *= 31
        result += alertFields.hashCode()
        
        return result
    }
    
    override fun toString(): String {
        return toStringOpen +
                typename +
                toStringSep +
                alertFields +
                ')'
    }
}
