/*
 * Wraps a single entity id as a value type whose equality, hash and text form all derive from that
 * id alone. The text prefix is kept in a companion field filled at class load.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class EntityKey(
    val entityId: String,
) {
    
    override fun toString(): String {
        // ToStringHelper.appendAndClose receives the builder seeded with classLabel, plus the id
        // and ')', and produces the returned text.
        return ToStringHelper.appendAndClose(StringBuilder(classLabel), entityId, ')')
    }
    
    override fun hashCode(): Int {
        // Using the id's own hash keeps hashCode consistent with equals, which compares only
        // entityId.
        return entityId.hashCode()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityKey) return false
        if (entityId != other.entityId) return false
        return true
    }
     
    // Labels decoded once when the class is loaded.
    companion object Strings {
        lateinit var idLabel: String
        lateinit var classLabel: String
        
        init {
            initStrings()
        }
        
        /**
         * again=true recurses once with false before reassigning, so both labels are set twice.
         */
        fun initStrings(again: Boolean = false) {
            if (again) { initStrings() }
            
            idLabel = UserSummary.decodeString("")
            classLabel = UserSummary.decodeString("")
        }
    }
}
