package com.netflix.cl.model.envelope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A batch of logged events, as an {@link com.netflix.cl.EventSender} delivers it.
 */
public interface LoggingEnvelope {
    int getNumberOfEvents();

    JSONObject toJSONObject() throws JSONException;
}
