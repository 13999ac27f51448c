/*
 * Value object holding a typename and a required TitleFragment. equals and hashCode use both
 * fields, so two instances match only when both the typename and the nested fragment are equal.
 * toString prints them between companion labels that initStrings assigns when the companion loads.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class TrackingInfoFragment(
    val typename: String,
    val trackingInfo: TitleFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingInfoFragment) return false
        if (typename != other.typename) return false
        if (trackingInfo != other.trackingInfo) return false
        return true
    }

    /**
     * With typename hash h and fragment hash t, the result is 31*h + t. Both fields are non-null,
     * so no null case arises here.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + trackingInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(typename)
            .append(trackingInfoLabel)
            .append(trackingInfo)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var trackingInfoLabel: String
        lateinit var toStringPrefix: String
        lateinit var nullMessageTypename: String
        lateinit var nullMessageTrackingInfo: String
        /**
         * Passing true makes the method call itself with false first, then assign the four strings
         * again.
         */
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) { initStrings(false) }
            trackingInfoLabel = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            nullMessageTypename = IdAdapter.decryptString("")
            nullMessageTrackingInfo = IdAdapter.decryptString("")
        }
        init {
            initStrings(false)
        }
    }
}
