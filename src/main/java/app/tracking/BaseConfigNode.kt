package app.tracking

import com.netflix.cl.Logger
import com.netflix.cl.model.event.Event

/** An event sink: what it is given goes to the client log. */
interface BaseConfigNode {
    fun logEvent(event: Event) {
        Logger.logEvent(event)
    }
}
