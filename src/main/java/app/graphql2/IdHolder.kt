/*
 * Wraps a non-null String id whose equals and hashCode are the holder's own. toString seeds a
 * builder with the prefix and passes it, the id and ')' to ToStringHelper.appendAndClose. The
 * companion's init sets both strings on class load.
 */
package app.graphql2

import text.ToStringHelper

class IdHolder(val id: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdHolder) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // Two holders with equal ids always share a hash, because the String hash is returned
        // unchanged.
        return id.hashCode()
    }


    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), id, ')')
    }

    companion object {

        lateinit var nullMessage: String

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            nullMessage = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
