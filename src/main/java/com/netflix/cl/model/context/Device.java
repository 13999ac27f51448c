/*
 * A context holding the device's id, written as a string after the type list that ContextType
 * starts the JSON with. Because it is Exclusive, only the latest Device passed to
 * Logger.addContext stays in effect and rides along with each recorded event.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's id.
 */
public class Device extends CLContext implements Exclusive {
    static String contextTypeName;
    static String deviceIdKey;
    private String deviceId;

    static {
        contextTypeName = LoggingSource.decode("");
        deviceIdKey = LoggingSource.decode("");
    }

    public Device(@NonNull String deviceId) {
        addContextType(contextTypeName);
        this.deviceId = deviceId;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, deviceIdKey, this.deviceId);
        return json;
    }
}
