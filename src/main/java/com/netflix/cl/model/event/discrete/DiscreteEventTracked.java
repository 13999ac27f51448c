/*
 * Adds optional tracking info to a discrete event: it is stored at construction, returned
 * unchanged by trackingInfo(), and written under its key by toJSONObject after the base event's
 * fields.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

public abstract class DiscreteEventTracked extends DiscreteEvent implements Tracked {
    static String trackingInfoKey;
    private TrackingInfo trackingInfo;

    static {
        trackingInfoKey = ExceptionOccurred.decodeString("");
    }

    /**
     * Adds no type name itself; each subclass adds its own after calling this constructor.
     */
    public DiscreteEventTracked(@Nullable TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return this.trackingInfo;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addJsonSerializerToJson(json, trackingInfoKey, this.trackingInfo);
        return json;
    }
}
