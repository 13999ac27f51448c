/*
 * Carries an error's source, details and stack trace as nullable strings, and writes them into the
 * JSON object that Data starts with. It has no id or type list of its own, so it travels inside
 * another value, such as the ActionFailed that ExtLogger.failedExclusiveAction builds.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error as client logging reports it: where it came from, what it says and its stack trace.
 */
public class Error extends Data {
    /**
     * The JSON key names, set once when the class loads from LoggingSource.decode and shared by
     * every instance.
     */
    static String sourceKey;
    static String detailsKey;
    static String stackTraceKey;
    private String source;
    private String details;
    private String stackTrace;

    static {
        sourceKey = LoggingSource.decode("");
        detailsKey = LoggingSource.decode("");
        stackTraceKey = LoggingSource.decode("");
    }

    public Error(@Nullable String source, @Nullable String details, @Nullable String stackTrace) {
        this.source = source;
        this.details = details;
        this.stackTrace = stackTrace;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, sourceKey, this.source);
        ExtCLUtils.addStringToJson(json, detailsKey, this.details);
        ExtCLUtils.addStringToJson(json, stackTraceKey, this.stackTrace);
        return json;
    }
}
