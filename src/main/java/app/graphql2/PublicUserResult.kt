/*
 * Models a result with a type name plus three nullable branches: a public user, a not-found error
 * and a lookup error. Nothing here enforces that only one branch is set. equals, hashCode and
 * toString treat all four fields uniformly in declaration order. Labels for the text form come
 * from companion fields set once at class load.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PublicUserResult(
    val typename: String,
    val publicUser: PublicIdentityWrapper?,
    val notFoundError: UserDescriptionData?,
    val lookupError: UserSummary?,
) {
    
    /**
     * Each nullable branch is preceded by its own label and printed as "null" when absent, so all
     * three branches always appear in the output.
     */
    override fun toString(): String {
        val sb = StringBuilder(classLabel)
        sb.append(typename)
        sb.append(publicUserLabel)
        sb.append(publicUser)
        sb.append(notFoundLabel)
        sb.append(notFoundError)
        sb.append(lookupErrorLabel)
        sb.append(lookupError)
        sb.append(')')
        return sb.toString()
    }
    
    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Each absent branch adds 0. For example, with typename hash t, publicUser hash p and both
        // errors null, the result is 961*(31*t + p).
        result = 31 * result + (publicUser?.hashCode() ?: 0)
        result = 31 * result + (notFoundError?.hashCode() ?: 0)
        result = 31 * result + (lookupError?.hashCode() ?: 0)
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicUserResult) return false
        if (typename != other.typename) return false
        if (publicUser != other.publicUser) return false
        if (notFoundError != other.notFoundError) return false
        // The comparison stops at the first differing field, and a branch that is null on both
        // sides counts as equal.
        if (lookupError != other.lookupError) return false
        return true
    }
     
    // Labels decoded once when the class is loaded.
    companion object Strings {
        lateinit var classLabel: String
        lateinit var notFoundLabel: String
        lateinit var lookupErrorLabel: String
        lateinit var typenameLabel: String
        lateinit var publicUserLabel: String
        
        init {
            initStrings()
        }
        
        /**
         * With again=true all five labels are assigned twice, first by the nested default call.
         */
        fun initStrings(again: Boolean = false) {
            if (again) { initStrings() }
            
            classLabel = UserSummary.decodeString("")
            notFoundLabel = UserSummary.decodeString("")
            lookupErrorLabel = UserSummary.decodeString("")
            typenameLabel = UserSummary.decodeString("")
            publicUserLabel = UserSummary.decodeString("")
        }
    }
}
