/*
 * Wraps a single string id with data class equality and hashing; only toString is overridden,
 * printing a companion prefix, the id and ')'.
 */
package app.graphql.data

data class ItemId(val id: String) {
    companion object {
        lateinit var idArgName: String
        lateinit var toStringPrefix: String

        init {
            initStrings()
        }
        
        fun initStrings(ensureInitialized: Boolean = false) {
            if (ensureInitialized) initStrings()
            idArgName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(id)
        append(')')
    }.toString()

}
