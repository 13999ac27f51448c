/*
 * Records the error text of the crash that ended the previous run, as a discrete event whose JSON
 * adds that text under its key.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * The crash that ended the app's previous run.
 */
public class LastAppCrashed extends DiscreteEvent {
    static String contextTypeName;
    static String errorKey;
    private String error;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        errorKey = ExceptionOccurred.decodeString("");
    }

    public LastAppCrashed(@NonNull String error) {
        addContextType(contextTypeName);
        this.error = error;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The string is written as given; if it were null despite the annotation, the key would
        // simply be missing.
        ExtCLUtils.addStringToJson(json, errorKey, this.error);
        return json;
    }
}
