/*
 * Carries the user's test-cell allocations as a context; the constructor keeps the given JSON
 * object by reference, not a copy, so edits made to it before serialization appear in the output.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The test cells that the user is allocated to.
 */
public class TestAllocations extends CLContext implements Exclusive {
    static String contextTypeName;
    static String allocationsKey;
    private JSONObject allocations;

    static {
        contextTypeName = LoggingSource.decode("");
        allocationsKey = LoggingSource.decode("");
    }

    public TestAllocations(@NonNull JSONObject allocations) {
        addContextType(contextTypeName);
        this.allocations = allocations;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The whole allocations object is nested under its key; a null object is left out rather
        // than written as JSON null.
        ExtCLUtils.addJsonToJson(json, allocationsKey, this.allocations);
        return json;
    }
}
