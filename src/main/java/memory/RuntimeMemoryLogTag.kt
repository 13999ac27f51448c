/*
 * Supplies a log tag. Loading the companion sets StringTable.magic and then decodes logTag, before
 * the superclass constructor receives it.
 */
package memory

import logging.KeyedBase

/** A class supplying a TAG for logging */
class RuntimeMemoryLogTag : KeyedBase(logTag) {

    companion object {

        init {
            StringTable.magic = 4407
            initLogTag()
        }

        lateinit var logTag: String

        fun initLogTag(throwing: Boolean = false) {
            if (throwing) {
                initLogTag()
            }
            logTag = StringTable.decryptString("")
        }
    }

}
