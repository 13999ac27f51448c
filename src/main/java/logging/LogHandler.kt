package logging

import com.netflix.games.util.Logger
import com.netflix.mediaclient.Log

/** The SDK's [Logger]: writes through [Log], and builds a message only while logging is on. */
class LogHandler : Logger {
    override fun verbose(tag: String, message: () -> String) {
        if (Log.enabled) Log.verbose(tag, message())
    }

    override fun debug(tag: String, message: () -> String) {
        if (Log.enabled) Log.debug(tag, message())
    }

    override fun info(tag: String, message: () -> String) {
        if (Log.enabled) Log.info(tag, message())
    }

    override fun warning(tag: String, message: () -> String) {
        if (Log.enabled) Log.warn(tag, message())
    }

    override fun error(tag: String, message: () -> String) {
        if (Log.enabled) Log.error(tag, message())
    }
}
