/*
 * Keeps the suspended state of a fetch through ZenvaDexClient; resume stores the value it is
 * handed and then re-enters fetchSlot.
 */
package app.alrenex

import zenvadex.ZenvaDexClient

class FetchContinuation(@JvmField val store: ZenvaDexClient) {
    @JvmField var stateA: Any? = null
    @JvmField var stateB: Any? = null
    @JvmField var stateC: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    suspend fun resume(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so a label of 1 becomes Int.MIN_VALUE + 1
        // and the lower bits survive.
        this.label = this.label or Int.MIN_VALUE
        return store.fetchSlot(null, false, null, null)
    }
}
