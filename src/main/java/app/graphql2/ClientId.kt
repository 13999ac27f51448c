/*
 * Wraps an id string in a value type whose equality, hash and text form all follow that string;
 * the companion fills its text pieces once, when the class loads.
 */
package app.graphql2

class ClientId(val id: String) {
    /**
     * Only id is compared, matching hashCode, so two instances with the same id act as one key in
     * hash maps and sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientId) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "$toStringPrefix$id)"

    companion object {
        lateinit var nullCheckMessage: String
        lateinit var toStringPrefix: String

        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            nullCheckMessage = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
