/*
 * Carries resume state for a slot read through ZenvaDexClient: resume records the incoming value,
 * marks label, then calls fetchSlots with every argument null.
 */
package app.alrenex

import zenvadex.ZenvaDexClient

class ReadSaveContinuation(@JvmField val owner: ZenvaDexClient) {
    @JvmField var stateA: Any? = null
    @JvmField var stateB: Any? = null
    @JvmField var stateC: Any? = null
    @JvmField var stateD: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    suspend fun resume(s: Any?): Any? {
        result = s
        // Only the sign bit is set, so a label of 3 keeps its 3 in the low bits.
        label = label or Int.MIN_VALUE
        return owner.fetchSlots(null, null, null, null, null)
    }
}
