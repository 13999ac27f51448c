/*
 * Apollo mutation data root holding a list of typed stat outcomes; equality and hash delegate to
 * the list, and toString has ListCodec append the list after the prefix and close with ')'.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation
import app.format.ListCodec

class SubmitStatData(
    val statValues: List<TypedStatOutcome>,
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SubmitStatData) return false
        other as SubmitStatData

        if(statValues != other.statValues) return false

        return true
    }

    /**
     * List equality and hash follow element order, so the same outcomes in a different order are
     * not equal.
     */
    override fun hashCode(): Int = statValues.hashCode()

    override fun toString(): String = ListCodec.appendList(
        StringBuilder(openPrefix),
        statValues,
        ')'
    ).toString()

    companion object {
        lateinit var openPrefix: String
        lateinit var statValuesNullMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(overrideInit: Boolean) {
            if(overrideInit) {
                initStrings(false)
            }

            openPrefix = UserSummary.decodeString("")
            statValuesNullMessage = UserSummary.decodeString("")
        }
    }
}
