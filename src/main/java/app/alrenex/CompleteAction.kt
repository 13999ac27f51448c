/*
 * Pairs one WriteResult with the WriteCallback that receives it, so delivery can be queued and
 * then run later as a single call.
 */
package app.alrenex

import app.blobstore.WriteCallback
import app.blobstore.WriteResult

class CompleteAction(@JvmField val action: WriteResult, @JvmField val target: WriteCallback) {
    fun run() = target.deliver(action)

    companion object {
        lateinit var message: String

        init {
            StringDecoder.seed = 7239
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            // With again true the false branch runs first, so message is assigned twice.
            if (again) {
                initStrings(false)
            }
            message = StringDecoder.decode("")
        }
    }
}
