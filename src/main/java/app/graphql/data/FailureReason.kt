/*
 * Wraps one nullable reason string. Equality and hashing use that string alone, and toString
 * prints it between a prefix set by the companion and a closing parenthesis.
 */
package app.graphql.data

class FailureReason(
    public val reason: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureReason) return false

        if (reason != other.reason) return false

        return true
    }

    /**
     * A null reason hashes to 0, the same as any string whose hashCode is 0.
     */
    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(reason)
        append(')')
    }

    public companion object {
        public lateinit var toStringPrefix: String

        init {
            initConstants(false)
        }

        @JvmStatic
        public fun initConstants(lenient: Boolean = false) {
            if (lenient) {
                initConstants(false)
            }

            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
