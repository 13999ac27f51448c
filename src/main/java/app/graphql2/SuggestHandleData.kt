/*
 * Carries a mutation's single SuggestHandleResult and delegates equality and hashing to that
 * result. It renders the result after a prefix decoded at class initialisation.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

data class SuggestHandleData(
    val ngpPlayer_suggestHandle: SuggestHandleResult
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SuggestHandleData) return false

        if (ngpPlayer_suggestHandle != other.ngpPlayer_suggestHandle) return false

        return true
    }

    /**
     * Hashing delegates to the same field that equals compares, which keeps equal instances at
     * equal hash codes.
     */
    override fun hashCode(): Int = ngpPlayer_suggestHandle.hashCode()

    /**
     * ngpPlayer_suggestHandle is non-null, so its own toString text always appears between prefix
     * and ')'.
     */
    override fun toString() = StringBuilder(prefix)
        .append(ngpPlayer_suggestHandle)
        .append(')')
        .toString()
    companion object {
        lateinit var nullMessage: String
        lateinit var prefix: String
        // Decodes the text used by toString and the null check.
        fun initSuggestHandleStrings(reinit: Boolean = false) {
            if (reinit) initSuggestHandleStrings()
            nullMessage = UserSummary.decodeString("")
            prefix = UserSummary.decodeString("")
        }
        init {
            initSuggestHandleStrings()
        }
    }
}
