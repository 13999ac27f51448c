/*
 * Holds an optional URL with value equality, where two wrappers of null are equal and both hash to
 * 0.
 */
package app.graphql.data

class UrlWrapper(val url: String?) {
    override fun toString(): String { return UrlWrapper.prefix + url + ')' }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlWrapper) return false
        if (url != other.url) return false
        return true
    }
    override fun hashCode(): Int { return url?.hashCode() ?: 0 }

    companion object {
        lateinit var prefix: String

        init { initStrings(false) }

        /**
         * Sets prefix, used by toString, from IdAdapter; passing true makes the assignment run
         * twice.
         */
        fun initStrings(notCalledFromClinit: Boolean) {
            if (notCalledFromClinit) initStrings(false)
            prefix = IdAdapter.decryptString("")
        }
    }
}
