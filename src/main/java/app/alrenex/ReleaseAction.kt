/*
 * Pairs one ReadResult with its ReadCallback so delivery can run later as one call; here action
 * holds the callback and target holds the result.
 */
package app.alrenex

import app.blobstore.ReadCallback
import app.blobstore.ReadResult

class ReleaseAction(@JvmField val action: ReadCallback, @JvmField val target: ReadResult) {
    fun run() = action.deliver(target)

    companion object {
        lateinit var message: String

        init {
            StringDecoder.seed = 7239
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            // With again true the false branch runs first, so message ends up assigned twice.
            if (again) {
                initStrings(false)
            }
            message = StringDecoder.decode("")
        }
    }
}
