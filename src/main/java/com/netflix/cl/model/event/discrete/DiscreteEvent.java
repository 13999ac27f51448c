package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.event.Event;

/**
 * An event that happens at one moment, as opposed to a session.
 */
public abstract class DiscreteEvent extends Event {
}
