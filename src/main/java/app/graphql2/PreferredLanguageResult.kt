/*
 * Bundles a type name with three optional parts: a PreferredLanguage, a DescriptionWrapper3 and a
 * Description. equals checks the four properties in declaration order and stops at the first
 * difference, and hashCode folds the same four in that order, so the two stay consistent. Text
 * pieces for toString come from UserSummary.decodeString through initStrings, which the companion
 * runs once on load.
 */
package app.graphql2

class PreferredLanguageResult(
    val typename: String,
    val savePreferredLanguageSuccess: PreferredLanguage?,
    val preferredLanguageInvalidError: DescriptionWrapper3?,
    val savePreferredLanguageError: Description?
    )
{
    companion object {
        @JvmField var nullCheckMessage = ""
        
        @JvmField var toStringOpen = ""
        @JvmField var toStringSepTwo = ""
        @JvmField var toStringSepOne = ""
        @JvmField var toStringSepThree = ""
        
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(recurse : Boolean){
            if(recurse)
                initStrings(false)
            
            nullCheckMessage = UserSummary.decodeString("")
        
            toStringOpen = UserSummary.decodeString("")
            toStringSepTwo = UserSummary.decodeString("")
            toStringSepOne = UserSummary.decodeString("")
            toStringSepThree = UserSummary.decodeString("")
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        else if(other !is PreferredLanguageResult)
            return false
        else
            if(typename != other.typename)
                return false
            else if(savePreferredLanguageSuccess != other.savePreferredLanguageSuccess)
                return false
            else if(preferredLanguageInvalidError != other.preferredLanguageInvalidError)
                return false
            else if(savePreferredLanguageError != other.savePreferredLanguageError)
                return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so the result is 31³·h(typename) +
        // 31²·h(success) + 31·h(invalid) + h(error), wrapping on overflow; with typename "A" and
        // all three parts null it is 29791 × 65 = 1936415.
        var result = 0
        result *= 31
        result += typename.hashCode()
        result *= 31
        result += savePreferredLanguageSuccess?.hashCode() ?: 0
        result *= 31
        result += preferredLanguageInvalidError?.hashCode() ?: 0
        result *= 31
        result += savePreferredLanguageError?.hashCode() ?: 0
        
        return result
    }
    
    override fun toString(): String {
        // The separators follow in the order toStringSepThree, toStringSepOne, toStringSepTwo,
        // each preceding the next property.
        return toStringOpen +
                typename +
                toStringSepThree +
                savePreferredLanguageSuccess +
                toStringSepOne +
                preferredLanguageInvalidError +
                toStringSepTwo +
                savePreferredLanguageError +
                ')'
    }
}
