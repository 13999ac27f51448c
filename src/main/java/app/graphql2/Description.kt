/*
 * Wraps one optional description string as a value object; equality and hash follow that string,
 * so a null description hashes to 0 and equals only another null one.
 */
package app.graphql2

import text.ToStringHelper

class Description(
    val description: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Description) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        return description?.hashCode() ?: 0
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(
            StringBuilder(prefix),
            description,
            ')'
        )
    }

    companion object {
        lateinit var prefix: String

        /**
         * Runs on the class's first use, so prefix is set before toString reads it.
         */
        init {
            initStrings(false)
        }

        // Decodes the text used by toString()
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("")
        }
    }
}
