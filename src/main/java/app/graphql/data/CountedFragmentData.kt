/*
 * Holds a count and an optional DeviceRequirements item as Apollo fragment data, compared and
 * hashed by both fields. Its toString labels come from IdAdapter.decryptString and are loaded into
 * companion fields when the class is first initialized.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class CountedFragmentData(
    val count: Int,
    val item: DeviceRequirements?
) : Fragment.Data {
    companion object {
        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String
        /**
         * The companion init block fills the lateinit labels before any instance exists, so
         * toString never reads an unassigned field.
         */
        init {
            initConstants(false)
        }
        @JvmStatic
        fun initConstants(reinit: Boolean) {
            if (reinit) {
                initConstants(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountedFragmentData) return false

        if (count != other.count) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        // A null item adds 0, so count 2 with no item hashes to 31 * 2 = 62.
        result = 31 * result + (item?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return toStringPrefix + count + toStringSeparator + item + ')'
    }
}
