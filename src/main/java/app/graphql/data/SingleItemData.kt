/*
 * Holds one optional UI entity node as fragment data, with equality, hashing and toString all
 * delegating to that single item.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class SingleItemData(
    val item: PinotUIEntityNode?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleItemData) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is the item's own hash, or 0 when the item is null, which agrees with equals
        // treating two null items as equal.
        return item?.hashCode() ?: 0
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(item)
        append(')')
    }


    companion object {
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("");

        }
    }}
