/*
 * Fragment data with a count, a position, a required payload of any type and a UserRef, all four
 * of which decide equality and the hash. Six companion labels are loaded through
 * IdAdapter.decryptString at class initialization, and toString follows count, position and
 * payload each with its label, closing with a parenthesis after details.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ValuedFragmentData(
    val count: Int,
    val position: Int,
    val payload: Any,
    val details: UserRef
) : Fragment.Data {
    companion object {
        lateinit var payloadParamName: String
        lateinit var detailsParamName: String
        lateinit var toStringPrefix: String
        lateinit var countLabel: String
        lateinit var payloadLabel: String
        lateinit var positionLabel: String
        init {
            initConstants(false)
        }
        @JvmStatic
        fun initConstants(reinit: Boolean) {
            if (reinit) {
                initConstants(false)
            }
            payloadParamName = IdAdapter.decryptString("")
            detailsParamName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            countLabel = IdAdapter.decryptString("")
            payloadLabel = IdAdapter.decryptString("")
            positionLabel = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuedFragmentData) return false

        if (count != other.count) return false
        if (position != other.position) return false
        // payload is compared with its own equals, so its runtime type decides whether two values
        // match.
        if (payload != other.payload) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        // An Int hashes to itself, so count 1 and position 2 give 31 * 1 + 2 = 33 before payload
        // and details are folded in.
        result = 31 * result + position
        result = 31 * result + payload.hashCode()
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return toStringPrefix + count + countLabel + position + positionLabel + payload + payloadLabel + details + ')'
    }
}
