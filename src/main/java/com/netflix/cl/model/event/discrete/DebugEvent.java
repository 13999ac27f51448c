/*
 * A discrete event that carries a free-form JSON payload for debugging: the constructor adds the
 * type name, and toJSONObject nests the payload under its key after the inherited fields.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Details logged to help debugging.
 */
public class DebugEvent extends DiscreteEvent {
    static String contextTypeName;
    static String dataKey;
    private JSONObject data;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        dataKey = ExceptionOccurred.decodeString("");
    }

    public DebugEvent(@NonNull JSONObject data) {
        addContextType(contextTypeName);
        this.data = data;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The payload object is inserted as one nested value, not merged into the event's top
        // level.
        ExtCLUtils.addJsonToJson(json, dataKey, this.data);
        return json;
    }
}
