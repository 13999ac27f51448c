/*
 * Wraps an optional description string. Equality compares the description directly, and a null
 * description hashes to 0.
 */
package app.graphql2

import text.ToStringHelper

class DescriptionData(
    val description: kotlin.String?,
) {

    companion object {

        lateinit var descriptionPrefix: String


        init {initStrings()}
    
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            descriptionPrefix = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionData) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        return description?.hashCode() ?: 0
    }

    /**
     * ToStringHelper receives the possibly null description unchanged, so how null is printed is
     * left to that helper before ')' closes the text.
     */
    override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(
        descriptionPrefix
    ), description, ')')

}
