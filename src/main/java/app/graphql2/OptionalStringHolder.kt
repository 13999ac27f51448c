/*
 * Wraps a nullable String whose equality and hash define the holder's. toString passes the prefix
 * builder, the value and ')' to ToStringHelper.appendAndClose.
 */
package app.graphql2

import text.ToStringHelper

class OptionalStringHolder(val `value`: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalStringHolder) {
            return false
        }
        if (`value` != other.`value`) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // A null value hashes to 0, so two empty holders are equal and share a hash.
        return (value?.hashCode() ?: 0)
    }


    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), value, ')')
    }

    companion object {

        lateinit var toStringPrefix: String

        init {
            // Runs once on class load so the lateinit prefix is ready before the first toString.
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
