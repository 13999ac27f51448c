/*
 * Wraps one optional FeatureConfigFragment. Two holders are equal exactly when their fragments are
 * equal or both null. hashCode passes the fragment's hash through, or 0 for null. toString puts a
 * label filled by the companion in front.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ConfigurationHolder(
    val handleConfiguration: FeatureConfigFragment?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurationHolder) return false

        if (handleConfiguration != other.handleConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        return handleConfiguration?.hashCode() ?: 0
    }

    override fun toString(): String = prefix + handleConfiguration + ')'

    companion object {
        lateinit var prefix: String
        init {
            initPrefix()
        }
        /**
         * With true the default call runs first, so prefix is assigned twice.
         */
        fun initPrefix(obfuscationEnabled: Boolean = false) {
            if(obfuscationEnabled){
                initPrefix()
            }
            
            prefix = IdAdapter.decryptString("")
        }
    }
    
}
