/*
 * Sign-in failure event that adds error details to the auth type carried by SignInFailed.
 * Construction runs the parent constructor first, which adds the sign-in-failed label, and then
 * adds this class's own label, so an instance carries both. Serialization follows the same order:
 * the parent writes the auth type, then this class adds the error details.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignedInFailedWithErrors extends SignInFailed {
    static String errorDetailsKey;
    static String signedInFailedWithErrorsContextType;
    private ErrorDetails errorDetails;

    static {
        initSignedInFailedWithErrorsKeys(false);
    }

    public SignedInFailedWithErrors(@NonNull ErrorDetails errorDetails, @NonNull AuthType authType) {
        super(authType);
        addContextType(signedInFailedWithErrorsContextType);
        this.errorDetails = errorDetails;
    }

    public static void initSignedInFailedWithErrorsKeys(boolean z) {
        if (z) {
            initSignedInFailedWithErrorsKeys(false);
        }
        signedInFailedWithErrorsContextType = SavePlayerHandleEnd.decodeString("");
        errorDetailsKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, errorDetailsKey, this.errorDetails);
        return json;
    }
}
