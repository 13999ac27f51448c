/*
 * Pairs a non-null __typename with a non-null ProfileFragment. Both fields must match for equality
 * and both feed the hash. toString joins the prefix, the typename, a separator, the fragment and
 * ')'. The companion sets four strings on class load.
 */
package app.graphql2

import app.graphql.data.ProfileFragment

class TypedStatOutcome(val __typename: String, val statOutcome: ProfileFragment) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypedStatOutcome) {
            return false
        }
        // The typename is compared first, and a mismatch returns false without comparing the
        // fragments.
        if (__typename != other.__typename) {
            return false
        }
        if (statOutcome != other.statOutcome) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // Order-sensitive 31 combine. For example, typename hash 5 and fragment hash 7 give 31*5+7
        // = 162, while the swapped hashes give 31*7+5 = 222.
        return 31 * __typename.hashCode() + statOutcome.hashCode()
    }


    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(__typename).append(separatorB).append(statOutcome).append(')').toString()
    }

    companion object {

        lateinit var toStringPrefix: String

        lateinit var separatorB: String

        lateinit var nullMessageA: String

        lateinit var nullMessageB: String

        init {
            initStrings(false)
        }

        /**
         * With repeat true it runs the false path and then reassigns all four strings, so both
         * calls leave the same values.
         */
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
            separatorB = UserSummary.decodeString("")
            nullMessageA = UserSummary.decodeString("")
            nullMessageB = UserSummary.decodeString("")
        }
    }
}
