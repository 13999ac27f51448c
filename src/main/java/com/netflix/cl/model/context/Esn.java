/*
 * A context holding the device's ESN string, written under its key after the type list. Since it
 * is Exclusive, Logger.addContext drops any earlier Esn before keeping the new one, so each later
 * record carries just the latest.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's ESN.
 */
public class Esn extends CLContext implements Exclusive {
    static String contextTypeName;
    static String esnKey;
    private String esn;

    static {
        contextTypeName = LoggingSource.decode("");
        esnKey = LoggingSource.decode("");
    }

    public Esn(@NonNull String esn) {
        addContextType(contextTypeName);
        this.esn = esn;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, esnKey, this.esn);
        return json;
    }
}
