/*
 * Abstract session base that carries optional tracking info and is used by NavigationLevel and
 * Presentation. The info is stored at construction, returned through the Tracked interface, and
 * written into the JSON under trackingInfoKey by the inherited addJsonSerializerToJson helper.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

public abstract class SessionTracked extends Session implements Tracked {
    static String trackingInfoKey;

    private TrackingInfo trackingInfo;

    static {
        initSessionTrackedKeys(false);
    }

    /**
     * This constructor adds no context label of its own; subclasses add theirs.
     */
    public SessionTracked(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public static void initSessionTrackedKeys(boolean z) {
        if (z) {
            initSessionTrackedKeys(false);
        }
        trackingInfoKey = Log.decrypt("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addJsonSerializerToJson(json, trackingInfoKey, this.trackingInfo);
        return json;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return this.trackingInfo;
    }
}
