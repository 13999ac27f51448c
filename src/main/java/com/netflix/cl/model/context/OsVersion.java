/*
 * A context holding the OS version string, written after the type list under a key fixed when the
 * class loads. It is Exclusive, so Logger.addContext keeps at most one OsVersion in effect,
 * replacing the earlier one by class.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The version of the device's OS.
 */
public class OsVersion extends CLContext implements Exclusive {
    static String contextTypeName;
    static String osVersionKey;
    private String osVersion;

    static {
        contextTypeName = LoggingSource.decode("");
        osVersionKey = LoggingSource.decode("");
    }

    public OsVersion(@NonNull String osVersion) {
        addContextType(contextTypeName);
        this.osVersion = osVersion;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, osVersionKey, this.osVersion);
        return json;
    }
}
