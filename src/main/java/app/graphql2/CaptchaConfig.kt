/*
 * Holds a site key and a millisecond timeout as an immutable value with field-based equality,
 * hashing and text form. The text labels come from companion fields that the companion's init
 * block fills when the class loads, so toString relies on that initialization having run.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import app.format.StringCodec

@StabilityInferred(parameters = 1)
class CaptchaConfig(
    val siteKey: String,
    val timeoutMs: Int,
) {
    
    /**
     * Seeds the builder with classLabel, then adds the key and the separator. It passes the
     * builder to StringCodec.appendValue with the timeout and a closing ')' and returns that
     * call's result.
     */
    override fun toString(): String {
        val sb = StringBuilder(classLabel)
        sb.append(siteKey)
        sb.append(separator)
        return StringCodec.appendValue(sb, timeoutMs, ')')
    }
    
    override fun hashCode(): Int {
        var result = siteKey.hashCode()
        // Combines the two fields with multiplier 31, so objects that equals treats as equal
        // always hash alike.
        result = 31 * result + timeoutMs.hashCode()
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaConfig) return false
        if (siteKey != other.siteKey) return false
        if (timeoutMs != other.timeoutMs) return false
        return true
    }
     
    // Labels decoded once when the class is loaded.
    companion object Strings {
        lateinit var siteKeyLabel: String
        lateinit var classLabel: String
        lateinit var separator: String
        
        init {
            initStrings()
        }
        
        /**
         * With again=true the call first recurses once with the default false and then assigns the
         * fields again, so every label is assigned twice.
         */
        fun initStrings(again: Boolean = false) {
            if (again) { initStrings() }
            
            siteKeyLabel = UserSummary.decodeString("")
            classLabel = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
        }
    }
}
