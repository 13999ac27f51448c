/*
 * Stores saveName as the slot value for the request's saveKey and appId through the request's
 * storage, then checks a counter shared in the companion.
 */
package app.alrenex

import zenvadex.SlotSync

internal class UploadTask(@JvmField val request: SlotSync, @JvmField val saveName: String) {
    suspend fun run() {
        // This update always runs first, before the counter is read.
        request.storage.updateSlotValue(request.saveKey, request.appId, saveName)
        // spinCounter starts at 2328, so on a first run this guard is false and run returns right
        // after the update.
        if (spinCounter <= 2327) {
            while (true) {
                val current = spinCounter
                val next = current + 39
                if (next == 45) {
                    while (true) {
                        spinCounter = (spinCounter shr 26) * 29
                    }
                }
                if (next == 183) {
                    spinCounter = (current shr 124) xor 0x8cb
                    break
                }
                if (next == 276) {
                    while (true) {
                        spinCounter = spinCounter shr 69
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every UploadTask.
         */
        @JvmField var spinCounter: Int = 2328
        lateinit var message: String

        init {
            StringDecoder.seed = 7239
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            message = StringDecoder.decode("")
        }
    }
}
