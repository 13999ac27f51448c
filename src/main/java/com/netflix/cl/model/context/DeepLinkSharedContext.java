/*
 * A context holding the entity a deep link shared, written after its type list. It is Exclusive,
 * so a new one given to Logger.addContext replaces the one in effect, while its fresh id from
 * ContextType keeps it a separate state in the envelope.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The entity that a deep link shared.
 */
public class DeepLinkSharedContext extends CLContext implements Exclusive {
    static String contextTypeName;
    static String sharedContextKey;
    private String sharedContext;

    static {
        contextTypeName = LoggingSource.decode("");
        sharedContextKey = LoggingSource.decode("");
    }

    public DeepLinkSharedContext(@NonNull String sharedContext) {
        addContextType(contextTypeName);
        this.sharedContext = sharedContext;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, sharedContextKey, this.sharedContext);
        return json;
    }
}
