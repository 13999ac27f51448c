/*
 * Reports the device's offset from UTC in milliseconds as a context; toJSONObject adds the offset
 * under its key on top of the superclass's JSON.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's time zone, as its offset from UTC in milliseconds.
 */
public class TimeZone extends CLContext implements Exclusive {
    static String contextTypeName;
    static String offsetMsKey;
    private Long offsetMs;

    static {
        contextTypeName = LoggingSource.decode("");
        offsetMsKey = LoggingSource.decode("");
    }

    public TimeZone(@NonNull Long offsetMs) {
        addContextType(contextTypeName);
        this.offsetMs = offsetMs;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The Long is written as a number with no unit conversion; a negative offset is written
        // unchanged, and a null one is left out.
        ExtCLUtils.addObjectToJson(json, offsetMsKey, this.offsetMs);
        return json;
    }
}
