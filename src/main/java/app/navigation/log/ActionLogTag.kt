/*
 * Gives KeyedBase a tag that the companion builds with NavigationLogTag.decodeString on class
 * load, before any constructor reads it.
 */
package app.navigation.log

import logging.KeyedBase

class ActionLogTag : KeyedBase(tagName) {

    companion object {
        lateinit var tagName: String

        init {
            initTag(false)
        }

        @JvmStatic
        fun initTag(recurse: Boolean) {
            if (recurse) {
                initTag(false)
            }
            tagName = NavigationLogTag.decodeString("")
        }
    }
}
