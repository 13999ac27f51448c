/*
 * Records a failed sign-in with its AuthType. Unlike the gameplay events, it extends DiscreteEvent
 * directly and so carries no session id. Class loading sets the context type and key, and
 * toJSONObject adds the auth type after the DiscreteEvent fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignInFailed
        extends DiscreteEvent {

    static String contextType;
    static String authTypeKey;
    private AuthType authType;

    static {
        initStrings(false);
    }

    public SignInFailed(@NonNull AuthType authType) {
        // No superclass constructor is called explicitly, so DiscreteEvent's no-argument
        // constructor runs first.
        this.addContextType(contextType);
        this.authType = authType;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        contextType = SummarizeZenvaDexDB.decodeString("");
        authTypeKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, authTypeKey, authType);
        return json;
    }
}
