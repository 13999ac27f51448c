package com.netflix.cl.model.envelope;

import org.json.JSONArray;

/**
 * Names, by its id in the envelope, one state that a logged event was recorded with.
 */
public class SimpleOperation implements Operation {
    private final long id;

    public SimpleOperation(long id) {
        this.id = id;
    }

    public JSONArray addItself(JSONArray container) {
        return container.put(this.id);
    }
}
