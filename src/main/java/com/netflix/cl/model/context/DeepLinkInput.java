/*
 * A context that records the deep link the app was opened with, whether it was deferred and a
 * version number. Because it is Exclusive, adding one through Logger.addContext removes any
 * DeepLinkInput already in effect.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The deep link that the app was opened with.
 */
public class DeepLinkInput extends CLContext implements Exclusive {
    static String contextTypeName;
    static String deferredKey;
    static String inputKey;
    static String versionKey;
    private Boolean deferred;
    private String input;
    private Double version;

    static {
        contextTypeName = LoggingSource.decode("");
        deferredKey = LoggingSource.decode("");
        inputKey = LoggingSource.decode("");
        versionKey = LoggingSource.decode("");
    }

    public DeepLinkInput(@Nullable Boolean deferred, @NonNull String input, @Nullable Double version) {
        // Registers this class's type name, which ContextType writes as the type list and
        // hasContextType matches.
        addContextType(contextTypeName);
        this.deferred = deferred;
        this.input = input;
        this.version = version;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        // The super call starts the object with the type list, and the three fields follow; by the
        // annotations only input is required.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, deferredKey, this.deferred);
        ExtCLUtils.addStringToJson(json, inputKey, this.input);
        ExtCLUtils.addObjectToJson(json, versionKey, this.version);
        return json;
    }
}
