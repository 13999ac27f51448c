/*
 * Wraps one optional EntityConnectionRef as fragment data; equality, hashing and toString all
 * depend on that item alone, with the toString prefix loaded through IdAdapter.decryptString.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class SingleFieldFragmentData(
    val item: EntityConnectionRef?
) : Fragment.Data {
    companion object {
        lateinit var toStringPrefix: String
        init {
            initConstants(false)
        }
        @JvmStatic
        fun initConstants(reinit: Boolean) {
            if (reinit) {
                initConstants(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleFieldFragmentData) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // A null item hashes to 0, so all instances without an item share one hash and compare
        // equal to each other.
        return item?.hashCode() ?: 0
    }

    override fun toString(): String {
        return toStringPrefix + item + ')'
    }
}
