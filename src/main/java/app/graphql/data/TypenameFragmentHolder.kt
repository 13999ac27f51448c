/*
 * Holds a type-name string together with an optional ItemFragment2, and compares, hashes and
 * prints both fields as a value. The companion's init assigns the three lateinit strings from
 * IdAdapter.decryptString when the class is first used, so toString can read its prefixes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class TypenameFragmentHolder(
    val __typename: String,
    val pinotMultiHeadlineSectionTreatmentFragment: ItemFragment2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypenameFragmentHolder) return false

        if (this.__typename != other.__typename) return false
        if (this.pinotMultiHeadlineSectionTreatmentFragment != other.pinotMultiHeadlineSectionTreatmentFragment) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, and a null fragment adds 0. So a type
     * name with hash t and no fragment hashes to 31*t.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (pinotMultiHeadlineSectionTreatmentFragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder().append(toStringPrefix).append(__typename).append(describePrefix)
        .append(pinotMultiHeadlineSectionTreatmentFragment).append(')').toString()

    companion object {
        lateinit var describePrefix: String

        lateinit var fragmentName: String

        lateinit var toStringPrefix: String

        fun initStrings(b: Boolean) {
            if (b) initStrings(false)

            describePrefix = IdAdapter.decryptString("")
            fragmentName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
