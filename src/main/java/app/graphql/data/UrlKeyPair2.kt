/*
 * Holds a nullable url and key pair with value-based equality, hashing and text form. Two
 * instances with both values null are equal. The companion fills the print labels from
 * IdAdapter.decryptString at class initialization.
 */
package app.graphql.data

class UrlKeyPair2(val url: String?, val key: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlKeyPair2) return false
        if (url != other.url) return false
        if (key != other.key) return false
        return true
    }

    /**
     * A null url starts the result at 0. For example, url null and key "k" give 31*0 + 107 = 107,
     * since "k".hashCode() is 107. When both values are null, the hash is 0.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    /**
     * Null values print as the text null, placed between the prefix and suffix labels.
     */
    override fun toString(): String {
        return urlPrefix + url + keySuffix + key + ')'
    }

    companion object {
        lateinit var urlPrefix: String
        lateinit var keySuffix: String
        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(first: Boolean) {
            if (first) {
                initConstants(false)
            }
            urlPrefix = IdAdapter.decryptString("")
            keySuffix = IdAdapter.decryptString("")
        }
    }
}
