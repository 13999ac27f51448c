/*
 * Holds a GraphQL type name with an optional PosterFragment and gives it value behaviour by hand:
 * equals and hashCode use both properties, and toString joins them with text held in the companion
 * object. The companion init block fills those lateinit strings when the class is first loaded, so
 * toString can read them without an UninitializedPropertyAccessException.
 */
package app.graphql.data

class AppIconTreatment(public val __typename: String, public val pinotAppIconEntityTreatmentFragment: PosterFragment?) {
    public companion object {
        lateinit var toStringPrefix: String
        lateinit var typenameArgName: String
        lateinit var toStringLabel: String

        init {
            initStrings()
        }
        
        /**
         * Passing true first runs the default call with false, so the fields are simply assigned
         * twice; the inner call cannot recurse again.
         */
        fun initStrings(ensureInitialized: Boolean = false) {
            if (ensureInitialized) initStrings()
            toStringPrefix = IdAdapter.decryptString("")
            typenameArgName = IdAdapter.decryptString("")
            toStringLabel = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(__typename)
        append(toStringLabel)
        append(pinotAppIconEntityTreatmentFragment)
        append(')')
    }.toString()

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (pinotAppIconEntityTreatmentFragment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppIconTreatment) return false

        if (__typename != other.__typename) return false
        if (pinotAppIconEntityTreatmentFragment != other.pinotAppIconEntityTreatmentFragment) return false

        return true
    }
}
