/*
 * Pairs a type name with an ItemFragment3 user, comparing and hashing both, and builds toString
 * from labels set when the companion initialises.
 */
package app.graphql.data

class UserRef(val typename: String, val publicUser: ItemFragment3) {
    companion object {
        lateinit var prefix: String

        lateinit var publicUserLabel: String
        lateinit var publicUserMessage: String

        lateinit var typenameMessage: String

        init { initStrings(false) }

        /**
         * The init block calls this with false; true reruns the false path first, so each label is
         * assigned twice.
         */
        fun initStrings(notCalledFromClinit: Boolean) {
            if (notCalledFromClinit) initStrings(false)
            publicUserLabel = IdAdapter.decryptString("")
            publicUserMessage = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
            typenameMessage = IdAdapter.decryptString("")
        }
    }

    /**
     * Puts publicUserLabel between typename and publicUser; prefix starts the text and a
     * parenthesis ends it.
     */
    override fun toString(): String { return UserRef.prefix + typename + UserRef.publicUserLabel + publicUser + ')' }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRef) return false
        if (typename != other.typename) return false
        if (publicUser != other.publicUser) return false
        return true
    }
    override fun hashCode(): Int {
        var res: Int
        res = typename.hashCode()
        res = (31 * res) + publicUser.hashCode()
        return res
    }
}
