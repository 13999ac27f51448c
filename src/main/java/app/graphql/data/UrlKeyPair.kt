/*
 * Holds an optional url and an optional key and compares pairs by value over both.
 */
package app.graphql.data

class UrlKeyPair(
    val url: String?,
    val key: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlKeyPair) return false
        if (url != other.url) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: url null and key "a" gives 31 * 0 + 97 = 97, since "a".hashCode() is 97; url
        // "a" and key null gives 31 * 97 + 0 = 3007, so swapping values changes the hash.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    /**
     * Either field that is null is printed as the text null.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(url)
        append(toStringSeparator)
        append(key)
        append(')')
    }


    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("");
            toStringSeparator = IdAdapter.decryptString("");

        }
    }}
