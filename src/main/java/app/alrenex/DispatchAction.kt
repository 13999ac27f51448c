/*
 * Pairs one DeleteResult with its DeleteCallback so delivery can run later as one call; here
 * action holds the callback and target holds the result.
 */
package app.alrenex

import app.blobstore.DeleteCallback
import app.blobstore.DeleteResult

class DispatchAction(@JvmField val action: DeleteCallback, @JvmField val target: DeleteResult) {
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
