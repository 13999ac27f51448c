/*
 * Pairs one PageInfoHolder with a list of NodeWrapper as Apollo Fragment.Data. Equality and
 * hashing use both values, and toString frames them with companion labels filled at class
 * initialization.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ListFragment(
    val item: PageInfoHolder,
    val items: List<NodeWrapper>
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListFragment) return false
        if (item != other.item) return false
        if (items != other.items) return false
        return true
    }

    /**
     * For example, an item hash of 2 and a list hash of 5 give 31*2+5 = 67. List equality and
     * hashing depend on element order.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return itemPrefix + item + itemsPrefix + items + ')'
    }

    companion object {
        lateinit var itemsPrefix: String
        lateinit var itemLabel: String
        lateinit var itemsLabel: String
        lateinit var itemPrefix: String
        init {
            initConstants(false)
        }

        /**
         * Passing true repeats the assignments once more through a nested call with false. The
         * labels end up the same as with a single pass.
         */
        @JvmStatic
        fun initConstants(first: Boolean) {
            if (first) {
                initConstants(false)
            }
            itemsPrefix = IdAdapter.decryptString("")
            itemLabel = IdAdapter.decryptString("")
            itemsLabel = IdAdapter.decryptString("")
            itemPrefix = IdAdapter.decryptString("")
        }
    }
}
