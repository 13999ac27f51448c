/*
 * Pairs an optional url and key with read-only getters, value equality, hashing and a text form.
 * The text form's two label pieces are set by the companion through initStrings when the class
 * loads.
 */
package app.graphql.data

class UrlKey(private val url: String?, private val key: String?) {
    fun getKey(): String? {
        return key
    }
    fun getUrl(): String? {
        return url
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlKey) return false

        if (url != other.url) return false
        if (key != other.key) return false

        return true
    }

    /**
     * A null field adds 0, so UrlKey(null, "a") hashes to 31*0 + 97 = 97 and UrlKey(null, null)
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$prefix$url$separator$key)"
    }

    companion object {
        lateinit var separator: String
        lateinit var prefix: String

        // Decodes the text pieces used by toString()
        @JvmStatic
        fun initStrings(enabled: Boolean) {
            if (enabled) {
                initStrings(false)
            }
            separator = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
