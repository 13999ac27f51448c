/*
 * Sign-out event carrying an optional sign-out type string. The static initializer sets its
 * context label and JSON key, the constructor tags the event with the label, and toJSONObject adds
 * the type as a string field.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignedOut extends DiscreteEvent {
    static String signedOutContextType;
    static String signOutTypeKey;
    private String signOutType;

    static {
        initSignedOutKeys(false);
    }

    /**
     * signOutType may be null; it is stored as given and passed to addStringToJson unchanged.
     */
    public SignedOut(@Nullable String signOutType) {
        addContextType(signedOutContextType);
        this.signOutType = signOutType;
    }

    public static void initSignedOutKeys(boolean z) {
        if (z) {
            initSignedOutKeys(false);
        }
        signedOutContextType = SavePlayerHandleEnd.decodeString("");
        signOutTypeKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, signOutTypeKey, this.signOutType);
        return json;
    }
}
