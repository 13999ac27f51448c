package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * An exception that the app caught or died of.
 */
public class ExceptionOccurred extends DiscreteEvent {
    static String contextTypeName;
    static String fatalKey;
    static String errorKey;
    private Boolean fatal;
    private String error;

    static {
        contextTypeName = decodeString("");
        fatalKey = decodeString("");
        errorKey = decodeString("");
    }

    public ExceptionOccurred(@Nullable Boolean fatal, @Nullable String error) {
        addContextType(contextTypeName);
        this.fatal = fatal;
        this.error = error;
    }

    // The decoder of this package's hidden names; none is written here, so it returns its argument.
    public static String decodeString(String encoded) {
        return encoded;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, fatalKey, this.fatal);
        ExtCLUtils.addStringToJson(json, errorKey, this.error);
        return json;
    }
}
