/*
 * Holds an optional URL string with value-based equality, and builds toString from a shared
 * prefix, the url and a closing parenthesis.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class UrlHolder(
    val url: String?
) {
    override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), url, ')')

    companion object {
        lateinit var toStringPrefix: String

        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(reinitialized: Boolean) {
            // Passing true runs the default path first and then assigns the prefix again, so
            // either call leaves toStringPrefix set.
            if (reinitialized) initConstants(false)

            toStringPrefix = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UrlHolder) return false

        val otherHolder: UrlHolder = other
        if (url != otherHolder.url) return false

        return true
    }

    /**
     * Matches equals, and a null url hashes to 0.
     */
    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }
}
