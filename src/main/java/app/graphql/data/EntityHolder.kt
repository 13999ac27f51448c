/*
 * Pairs a type name with a required DetailsFragment; equals and hashCode come from the data class,
 * while toString prints the prefix, the type name, a label, the entity and a closing ')'.
 */
package app.graphql.data

data class EntityHolder(val typename: String, val entity: DetailsFragment) {
    companion object {
        lateinit var entityArgName: String
        lateinit var toStringPrefix: String
        lateinit var toStringLabel: String
        lateinit var typenameArgName: String

        init {
            initStrings()
        }
        
        /**
         * The companion init block runs this at class load; passing true only makes the default
         * call run first, so the four strings are assigned twice.
         */
        fun initStrings(ensureInitialized: Boolean = false) {
            if (ensureInitialized) initStrings()
            entityArgName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            toStringLabel = IdAdapter.decryptString("")
            typenameArgName = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(typename)
        append(toStringLabel)
        append(entity)
        append(')')
    }.toString()

}
