/*
 * Fragment data holding one optional KeyedUrl root. It is compared and hashed by that field alone,
 * with 0 as the hash when the root is null. toString puts a companion label before the root and
 * closes with a parenthesis.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class OptionalNode(
    val root: KeyedUrl?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalNode) return false

        if (root != other.root) return false

        return true
    }

    override fun hashCode(): Int {
        return root?.hashCode() ?: 0
    }

    override fun toString(): String = prefix + root + ')'

    companion object {
        lateinit var prefix: String
        init {
            initPrefix()
        }
        fun initPrefix(obfuscationEnabled: Boolean = false) {
            if(obfuscationEnabled){
                initPrefix()
            }
            
            prefix = IdAdapter.decryptString("")
        }
    }
    
}
