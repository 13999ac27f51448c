/*
 * Pairs a type name with an ItemListData connection, giving value equality over both and a
 * toString built from companion-held text around the two values.
 */
package app.graphql.data

class EntityConnectionRef(val typename: String, val pinotEntityConnection: ItemListData) {
    companion object {
    lateinit var prefix: String
    lateinit var entityConnectionMessage: String
    lateinit var typenameMessage: String
    lateinit var separator: String

    init {
        initStrings(false)
    }

    /**
     * Calling with true first repeats the false path and then assigns again; the companion init
     * block calls it with false, so the fields are set before any toString.
     */
    fun initStrings(notCalledFromClinit: Boolean) {
        if (notCalledFromClinit) initStrings(false)
        EntityConnectionRef.prefix = IdAdapter.decryptString("")
        EntityConnectionRef.entityConnectionMessage = IdAdapter.decryptString("")
        EntityConnectionRef.typenameMessage = IdAdapter.decryptString("")
        EntityConnectionRef.separator = IdAdapter.decryptString("")
    }

    }
    /**
     * Output is prefix, typename, separator, the connection's own toString, then a closing
     * parenthesis.
     */
    override fun toString(): String { return EntityConnectionRef.prefix + typename + EntityConnectionRef.separator + pinotEntityConnection + ')' }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityConnectionRef) return false
        if (typename != other.typename) return false
        if (pinotEntityConnection != other.pinotEntityConnection) return false
        return true
    }
    override fun hashCode(): Int {
        var res: Int
        res = typename.hashCode()
        res = (31 * res) + pinotEntityConnection.hashCode()
        return res
    }
}
