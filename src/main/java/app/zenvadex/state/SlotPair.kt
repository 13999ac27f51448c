/*
 * Holds two nullable Slots and renders them as prefix, first, separator, second and a closing
 * parenthesis. Both strings are set by initStatics through UpdateSlotFieldsCallable.decode.
 */
package app.zenvadex.state

import app.zenvadex.UpdateSlotFieldsCallable
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

data class SlotPair(@JvmField val first: Slot?, @JvmField val second: Slot?) {

    override fun toString(): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(')').toString()
    }

    companion object {
        lateinit var prefix: String
        lateinit var separator: String

        init {
            initStatics(false)
        }

        @JvmStatic
        fun initStatics(apiLevel: Boolean) {
            if (apiLevel) {
                initStatics(false)
            }
            prefix = UpdateSlotFieldsCallable.decode("")
            separator = UpdateSlotFieldsCallable.decode("")
        }

    }
}
