/*
 * Base of all logged events; its JSON starts as the output of typesToJson, and each subclass
 * extends it by calling super.toJSONObject() and then adding its own keys.
 */
package com.netflix.cl.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ContextType;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Something that {@link com.netflix.cl.Logger} logs: a discrete event or a session.
 */
public abstract class Event extends ContextType {

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return typesToJson();
    }

    /**
     * Null tracking info is skipped; otherwise it is written as its own toJSONObject output.
     */
    protected void addJsonSerializerToJson(@NonNull JSONObject json, String key, @Nullable TrackingInfo trackingInfo) {
        ExtCLUtils.addObjectToJson(json, key, trackingInfo);
    }
}
