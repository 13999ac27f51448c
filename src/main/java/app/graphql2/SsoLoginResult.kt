/*
 * Carries the outcome of an SSO login: a type name with a nullable success account and a nullable
 * failure error. Equality and hashing combine all three fields in order. toString prints both
 * branches between companion labels that the init block assigns when the class loads.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SsoLoginResult(
    val typename: String,
    val success: AccountHolder?,
    val failure: ErrorInfo2?,
) {
    
    /**
     * The typename follows classLabel with no label of its own. successLabel then introduces the
     * account and separator introduces the failure.
     */
    override fun toString(): String {
        val sb = StringBuilder(classLabel)
        sb.append(typename)
        sb.append(successLabel)
        sb.append(success)
        sb.append(separator)
        sb.append(failure)
        sb.append(')')
        return sb.toString()
    }
    
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (success?.hashCode() ?: 0)
        // For typename hash t, success hash s and a null failure, the result is 31*(31*t + s).
        result = 31 * result + (failure?.hashCode() ?: 0)
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoLoginResult) return false
        if (typename != other.typename) return false
        if (success != other.success) return false
        // Two results with both branches null are equal whenever their typenames match.
        if (failure != other.failure) return false
        return true
    }
     
    // Labels decoded once when the class is loaded.
    companion object Strings {
        lateinit var classLabel: String
        lateinit var typenameLabel: String
        lateinit var separator: String
        lateinit var successLabel: String
        
        init {
            initStrings()
        }
        
        /**
         * again=true reassigns all four labels after one nested default call.
         */
        fun initStrings(again: Boolean = false) {
            if (again) { initStrings() }
            
            classLabel = UserSummary.decodeString("")
            typenameLabel = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
            successLabel = UserSummary.decodeString("")
        }
    }
}
