/*
 * Supplies one pending client-log event through takePendingEvent.
 */
package retry;

import com.netflix.cl.model.event.Event;

public interface PendingEventSource {
    Event takePendingEvent();
}
