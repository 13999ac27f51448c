/*
 * Holds one fragment's data, made of a count, a nullable list of CursorEdge items and a
 * PaginationInfo, and compares, hashes and prints it by those three values. The companion's init
 * assigns the four lateinit label strings from IdAdapter.decryptString when the class is first
 * used, so toString can read them.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ItemListData(
    val count: Int,
    private val items: List<CursorEdge>?,
    val info: PaginationInfo,
): Fragment.Data {
    fun getItems(): List<CursorEdge>? = items
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemListData) return false

        if (this.count != other.count) return false
        if (this.items != other.items) return false
        if (this.info != other.info) return false

        return true
    }

    /**
     * Folds the three fields with multiplier 31, and a null items list adds 0. For example, count
     * 2, null items and an info hash of h give 31*(31*2+0)+h = 1922+h.
     */
    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder().append(fragmentNameA).append(count).append(toStringSuffix)
        .append(items).append(fragmentNameB).append(info).append(')').toString()

    companion object {
        lateinit var fragmentNameA: String

        lateinit var fragmentNameB: String

        lateinit var nullMessage: String

        lateinit var toStringSuffix: String

        fun initStrings(b: Boolean) {
            if (b) initStrings(false)

            fragmentNameA = IdAdapter.decryptString("")
            fragmentNameB = IdAdapter.decryptString("")
            nullMessage = IdAdapter.decryptString("")
            toStringSuffix = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
