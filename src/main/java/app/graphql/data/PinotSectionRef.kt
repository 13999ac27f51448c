/*
 * Wraps a type name with optional PageData, comparing and hashing both and rendering them between
 * companion-held text in toString.
 */
package app.graphql.data

class PinotSectionRef(val typename: String, val pinotSectionData: PageData?) {
    override fun toString(): String { return PinotSectionRef.prefix + typename + PinotSectionRef.separator + pinotSectionData + ')' }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionRef) return false
        if (typename != other.typename) return false
        if (pinotSectionData != other.pinotSectionData) return false
        return true
    }
    override fun hashCode(): Int {
        var res: Int
        res = typename.hashCode()
        // A null pinotSectionData contributes 0, so in that case the hash is the typename hash
        // times 31.
        res = (31 * res) + (pinotSectionData?.hashCode() ?: 0)
        return res
    }

    companion object {
        lateinit var prefix: String

        lateinit var separator: String

        lateinit var typenameMessage: String

        init { initStrings(false) }

        /**
         * Passing true first triggers the false path, so the three fields are assigned twice; the
         * companion init runs the false path once.
         */
        fun initStrings(notCalledFromClinit: Boolean) {
            if (notCalledFromClinit) initStrings(false)
            prefix = IdAdapter.decryptString("")
            separator = IdAdapter.decryptString("")
            typenameMessage = IdAdapter.decryptString("")
        }
    }
}
