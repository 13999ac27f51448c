package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracking information that a server or payload attached to what the user saw or did, written as given.
 */
public interface TrackingInfo {
    JSONObject toJSONObject() throws JSONException;
}
