package com.netflix.cl;

import com.netflix.cl.model.envelope.LoggingEnvelope;

/**
 * Delivers the envelopes that {@link Logger} builds.
 */
public interface EventSender {
    void send(LoggingEnvelope envelope);

    void sendWithProfile(LoggingEnvelope envelope, String profileGuid);
}
