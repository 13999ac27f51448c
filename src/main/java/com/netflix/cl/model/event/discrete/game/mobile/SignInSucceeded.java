/*
 * Sign-in success event that records which authentication type was used. The static block sets the
 * context label and JSON key when the class loads, the constructor adds that label to the event,
 * and toJSONObject writes the auth type under its key after the parent's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignInSucceeded extends DiscreteEvent {
    static String signInSucceededContextType;
    static String authTypeKey;
    private AuthType authType;

    static {
        initSignInSucceededKeys(false);
    }

    public SignInSucceeded(@NonNull AuthType authType) {
        addContextType(signInSucceededContextType);
        this.authType = authType;
    }

    public static void initSignInSucceededKeys(boolean z) {
        if (z) {
            initSignInSucceededKeys(false);
        }
        signInSucceededContextType = SavePlayerHandleEnd.decodeString("");
        authTypeKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // The parent's JSON is built first, so the auth type is layered onto the base event
        // fields.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, authTypeKey, this.authType);
        return json;
    }
}
