/*
 * Holds a GraphQL mutation result with an optional handle result. Two instances are equal when
 * both hold equal results or both hold null, and the hash is 0 for null.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class SetHandleData(
    val setHandle: UpiHandleResult?
) : Mutation.Data {

    override fun hashCode(): Int {
        return setHandle?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetHandleData) return false

        return setHandle == other.setHandle
    }

    override fun toString(): String {
        // A null setHandle prints as null between prefix and ')'.
        return StringBuilder(prefix).append(setHandle).append(')').toString()
    }

    companion object {
        lateinit var prefix: String

        init {
            initStrings(false)
        }

        // Decodes the text used by toString()
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("")
        }
    }
}
