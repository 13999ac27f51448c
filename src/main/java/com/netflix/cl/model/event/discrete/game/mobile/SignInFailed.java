/*
 * Abstract sign-in failure event carrying the authentication type that was used. Loading the class
 * runs the key initializer, so the context label and JSON key exist before any constructor reads
 * them. Each instance tags itself with that label, and toJSONObject appends the auth type to the
 * parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class SignInFailed extends DiscreteEvent {
    static String signInFailedContextType;
    static String authTypeKey;
    private AuthType authType;

    static {
        initSignInFailedKeys(false);
    }

    public SignInFailed(@NonNull AuthType authType) {
        addContextType(signInFailedContextType);
        this.authType = authType;
    }

    /**
     * With true, the nested false call assigns both fields, and then they are assigned once more.
     */
    public static void initSignInFailedKeys(boolean z) {
        if (z) {
            initSignInFailedKeys(false);
        }
        signInFailedContextType = SavePlayerHandleEnd.decodeString("");
        authTypeKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, authTypeKey, this.authType);
        return json;
    }
}
