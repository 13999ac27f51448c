/*
 * A model for an error record that serializes to JSON. The constructor stores five nullable
 * values, and toJSONObject adds them to the JSON built by the parent Data class. The JSON keys are
 * static fields set when the class loads by initKeys, so they are fixed before any instance is
 * serialized.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails extends Data {
    static String breadcrumbsKey;
    static String codeKey;
    static String errorStringKey;
    static String stackTraceKey;
    static String userVisibleKey;
    private String[] breadcrumbs;
    private String code;
    private String errorString;
    private String stackTrace;
    private Boolean userVisible;

    /**
     * Every argument may be null, and the breadcrumbs array is stored by reference.
     */
    public ErrorDetails(@Nullable String errorString, @Nullable String code, @Nullable Boolean userVisible, @Nullable String stackTrace, @Nullable String[] breadcrumbs) {
        this.errorString = errorString;
        this.code = code;
        this.userVisible = userVisible;
        this.stackTrace = stackTrace;
        this.breadcrumbs = breadcrumbs;
    }

    @Override // com.netflix.cl.model.Data
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        // Starting from the parent's object keeps Data's own fields in the output, and each
        // ExtCLUtils helper then adds one field under its key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, errorStringKey, this.errorString);
        ExtCLUtils.addStringToJson(json, codeKey, this.code);
        // userVisible is a Boolean object, so it goes through the generic object helper rather
        // than the string helper.
        ExtCLUtils.addObjectToJson(json, userVisibleKey, this.userVisible);
        ExtCLUtils.addStringToJson(json, stackTraceKey, this.stackTrace);
        ExtCLUtils.addStringArrayToJson(json, breadcrumbsKey, this.breadcrumbs);
        return json;
    }

    static {
        initKeys(false);
    }

    /**
     * With true, the method recurses once with false and then assigns all five keys a second time.
     */
    public static void initKeys(boolean z) {
        if (z) {
            initKeys(false);
        }
        stackTraceKey = LoggingSource.decode("");
        breadcrumbsKey = LoggingSource.decode("");
        codeKey = LoggingSource.decode("");
        errorStringKey = LoggingSource.decode("");
        userVisibleKey = LoggingSource.decode("");
    }
}
