/*
 * Wraps a single non-null message string. Equality and hashing are delegated to that string, and
 * the text form comes from ToStringHelper using a companion prefix.
 */
package app.graphql2

import text.ToStringHelper

class MessageWrapper2(val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageWrapper2) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {

        // Hands a builder that starts with prefix, the message and the closing parenthesis to
        // ToStringHelper.appendAndClose, whose result is returned.
        return ToStringHelper.appendAndClose(StringBuilder(prefix), message, ')')
    }

    companion object {
        lateinit var prefix: String

        lateinit var checkMessage: String

        /**
         * Assigns prefix at class initialization, before toString on any instance can read it.
         */
        init {
            val _new = false
            initStrings(_new)
        }

        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            checkMessage = UserSummary.decodeString("");
            prefix = UserSummary.decodeString("");
        }
    }
}
