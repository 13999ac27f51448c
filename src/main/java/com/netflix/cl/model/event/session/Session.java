package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

/**
 * A span of time, from {@link com.netflix.cl.Logger#startSession} to its end, that every event logged meanwhile
 * carries.
 */
public abstract class Session extends Event {
}
