/*
 * Provides the tag passed to KeyedBase. Its companion init resets
 * ActivityLifecycleDispatcher.counter to 2278 and then decodes tagName before any instance is
 * constructed.
 */
package app.lifecycle2

import logging.KeyedBase

class ApplicationLogTag : KeyedBase(tagName) {
    companion object {
        lateinit var tagName: String
        init {
            ActivityLifecycleDispatcher.counter = 2278
            initLogTag()
        }

        fun initLogTag(_init: Boolean = false) {
            if (_init) initLogTag(false)
            tagName = ActivityLifecycleDispatcher.decodeString("")
        }
    }
}
