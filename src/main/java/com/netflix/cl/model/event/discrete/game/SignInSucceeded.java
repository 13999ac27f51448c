/*
 * Records a successful sign-in with its AuthType, built the same way as SignInFailed but with its
 * own context type and key. It extends DiscreteEvent directly, so it has no session id, and
 * toJSONObject adds the auth type after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignInSucceeded
        extends DiscreteEvent {

    static String contextType;
    static String authTypeKey;
    private AuthType authType;

    static {
        initStrings(false);
    }

    public SignInSucceeded(@NonNull AuthType authType) {
        // DiscreteEvent's no-argument constructor has already run here, so this context type
        // follows any it added.
        this.addContextType(contextType);
        this.authType = authType;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        authTypeKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, authTypeKey, authType);
        return json;
    }
}
