/*
 * Wraps a single id string; equality, hashing and toString all come from that id alone, with
 * toString adding a companion prefix and a closing parenthesis.
 */
package app.graphql.data

class RecordId(val id: String) {
    override fun toString(): String { return RecordId.prefix + id + ')' }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordId) return false
        if (id != other.id) return false
        return true
    }
    override fun hashCode(): Int { return id.hashCode() }

    companion object {
        lateinit var idMessage: String

        lateinit var prefix: String

        init { initStrings(false) }

        /**
         * With true the assignments run twice; the init block passes false, so they run once.
         */
        fun initStrings(notCalledFromClinit: Boolean) {
            if (notCalledFromClinit) initStrings(false)
            idMessage = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }
}
