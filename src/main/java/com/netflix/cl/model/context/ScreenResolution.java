/*
 * Describes the device's screen size as a client-log context: the constructor adds this context's
 * type name and keeps the width and height, and toJSONObject writes both after the fields that the
 * superclass writes.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The size of the device's screen in pixels.
 */
public class ScreenResolution extends CLContext implements Exclusive {
    static String contextTypeName;
    static String widthKey;
    static String heightKey;
    private Long width;
    private Long height;

    static {
        // The type name and both keys are decoded once, when the class loads, so they are set
        // before any constructor or toJSONObject call uses them.
        contextTypeName = LoggingSource.decode("");
        widthKey = LoggingSource.decode("");
        heightKey = LoggingSource.decode("");
    }

    public ScreenResolution(@NonNull Long width, @NonNull Long height) {
        addContextType(contextTypeName);
        this.width = width;
        this.height = height;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, widthKey, this.width);
        ExtCLUtils.addObjectToJson(json, heightKey, this.height);
        return json;
    }
}
