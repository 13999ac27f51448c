/*
 * Wraps a string that may be null. Equality and hashing follow that value, and two wrappers of
 * null compare equal.
 */
package app.graphql2

import text.ToStringHelper

class OptionalString(val value: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalString) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which agrees with equals, since both-null compares equal.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {

        // Passes value unchanged, which may be null, to ToStringHelper.appendAndClose along with
        // the prefix builder.
        return ToStringHelper.appendAndClose(StringBuilder(prefix), value, ')')
    }

    companion object {
        lateinit var prefix: String

        init {
            val _new = false
            initStrings(_new)
        }

        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("");
        }
    }
}
