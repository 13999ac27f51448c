/*
 * Apollo fragment data pairing a required label with optional TextBadgeData details, with value
 * equality over both.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class NamedReference(
    val label: String,
    val details: TextBadgeData?,
) : Fragment.Data {
    /**
     * The companion's init resolves the toString prefix and separator through
     * IdAdapter.decryptString before any instance's toString reads them.
     */
    companion object {
        lateinit var prefix: String
        lateinit var separator: String
        lateinit var nullMessage: String
        
        init {
            initStrings(false)
        }
        
        fun initStrings(recursive: Boolean) {
            if (recursive) {
                initStrings(false)
            }
            separator = IdAdapter.decryptString("")
            nullMessage = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedReference) return false
        if (label != other.label) return false
        if (details != other.details) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = label.hashCode()
        // A null details contributes 0, so references with the same label and no details hash
        // equally.
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        // Null details appends as the text null, between the separator and the closing
        // parenthesis.
        return StringBuilder(prefix).append(label).append(separator).append(details).append(')').toString()
    }
}
