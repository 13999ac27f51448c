/*
 * Pairs a non-null type name with a PageInfo2; the companion's strings are assigned at class
 * initialisation and read by toString.
 */
package app.graphql.data

data class PageInfoHolder(val typename: String, val pageInfo: PageInfo2) {
    companion object {
        lateinit var typenameMessage: String
        lateinit var pageInfoMessage: String
        lateinit var separator: String
        lateinit var prefix: String

        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(fallback: Boolean) {
            if (fallback) {
                initConstants(false)
            }
            typenameMessage = IdAdapter.decryptString("")
            pageInfoMessage = IdAdapter.decryptString("")
            separator = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String {
        // Both fields are non-null, so the builder appends them directly, pageInfo through its own
        // toString, and closes with ')'.
        return StringBuilder(prefix).append(typename).append(separator).append(pageInfo).append(')').toString()
    }
}
