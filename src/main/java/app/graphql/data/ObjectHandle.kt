/*
 * Wraps an optional handle string with value equality. Two handles are equal when both strings are
 * equal or both are null. toString places the handle after a prefix decoded at class
 * initialization and closes with ')'.
 */
package app.graphql.data

class ObjectHandle(val fullHandle: String?) {
    override fun toString(): String = "${ObjectHandle.toStringPrefix}$fullHandle)"

    override fun hashCode(): Int {
        // A null handle hashes to 0, which keeps hashing consistent with equals treating two null
        // handles as equal.
        return fullHandle?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectHandle) return false

        if (fullHandle != other.fullHandle) return false

        return true
    }

    companion object {
        lateinit var toStringPrefix: String

        init {
            initLabels(false)
        }

        @JvmStatic
        fun initLabels(include: Boolean) {
            if (include) ObjectHandle.initLabels(false)
            ObjectHandle.toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
