package com.netflix.cl.model.envelope;

/**
 * One step of a {@link ReverseDelta}.
 */
public interface Operation {
}
