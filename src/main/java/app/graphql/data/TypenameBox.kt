/*
 * Wraps a single __typename string as a value whose equality, hash and text form depend only on
 * that string. Labels come from IdAdapter.decryptString at class initialization.
 */
package app.graphql.data

class TypenameBox(val __typename: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypenameBox) return false
        if (__typename != other.__typename) return false
        return true
    }

    /**
     * Uses the string's own hash unchanged, so instances with equal typenames always collide by
     * design.
     */
    override fun hashCode(): Int {
        return __typename.hashCode()
    }

    override fun toString(): String {
        return typenamePrefix + __typename + ')'
    }

    companion object {
        lateinit var typenameLabel: String
        lateinit var typenamePrefix: String
        init {
            initConstants(false)
        }

        /**
         * A true argument simply runs the assignments twice, with the same end state.
         */
        @JvmStatic
        fun initConstants(first: Boolean) {
            if (first) {
                initConstants(false)
            }
            typenameLabel = IdAdapter.decryptString("")
            typenamePrefix = IdAdapter.decryptString("")
        }
    }
}
