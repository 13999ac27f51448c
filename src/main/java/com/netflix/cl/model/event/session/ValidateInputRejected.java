/*
 * Session-ended event for a rejected input check, which closes the ValidateInput session passed in
 * and records an optional error string. The parent constructor runs first with that session, then
 * this class adds its context label, and toJSONObject appends the error after the parent's fields.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    static String validateInputRejectedContextType;
    static String errorKey;
    private String error;

    static {
        initValidateInputRejectedKeys(false);
    }

    /**
     * error may be null and is passed on as is.
     */
    public ValidateInputRejected(@NonNull ValidateInput validateInput, @Nullable String error) {
        super(validateInput);
        addContextType(validateInputRejectedContextType);
        this.error = error;
    }

    public static void initValidateInputRejectedKeys(boolean z) {
        if (z) {
            initValidateInputRejectedKeys(false);
        }
        errorKey = Log.decrypt("");
        validateInputRejectedContextType = Log.decrypt("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, errorKey, this.error);
        return json;
    }
}
