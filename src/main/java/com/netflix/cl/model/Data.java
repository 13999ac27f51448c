package com.netflix.cl.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value that client logging writes as JSON. Subclasses add their fields to the object that this returns.
 */
public abstract class Data {

    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }
}
