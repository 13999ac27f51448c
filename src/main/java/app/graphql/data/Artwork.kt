/*
 * Carries an optional key and url as a value type: equality and hashCode use both fields, and
 * toString wraps them between two labels that the companion sets on first use.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class Artwork(
    val key: String?,
    val url: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Artwork) return false

        if (key != other.key) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        // Both null gives 0; otherwise the result is 31 times the key hash plus the url hash, so
        // swapping key and url usually changes it.
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = prefix + key + separator + url + ')'

    companion object {
        lateinit var separator: String
lateinit var prefix: String
        init {
            initLabels()
        }
        /**
         * Passing true runs the default call first and then assigns both labels again; the init
         * block uses the default, so each label is set once.
         */
        fun initLabels(obfuscationEnabled: Boolean = false) {
            if(obfuscationEnabled){
                initLabels()
            }
            
separator = IdAdapter.decryptString("")
prefix = IdAdapter.decryptString("")
        }
    }
    
}
