/*
 * Wraps an optional KeyUrl; equality and hashing come from the data class, while toString is
 * replaced so it starts with a companion string set at class load and ends with ')', and a null
 * artwork prints as null.
 */
package app.graphql.data

data class ArtworkHolder2(val artwork: KeyUrl?) {
    companion object {
        lateinit var toStringPrefix: String

        init {
            initStrings()
        }
        
        fun initStrings(ensureInitialized: Boolean = false) {
            if (ensureInitialized) initStrings()
            toStringPrefix = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(artwork)
        append(')')
    }.toString()

}
