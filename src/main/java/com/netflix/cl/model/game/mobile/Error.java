/*
 * Holds a mobile game error, made of its message, code, a user-visible flag and an optional
 * underlying cause, and writes them into a JSON object. Key names live in static fields set by
 * initKeys from the static initializer at class load. toJSONObject pairs each field with its key
 * on top of the superclass's JSON.
 */
package com.netflix.cl.model.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload that contains information about a mobile game error.
 */
public class Error extends Data {
    static String codeKey;
    static String causeKey;
    static String errorStringKey;
    static String userVisibleKey;

    private String errorString;
    private String code;
    private Boolean userVisible;
    /**
     * Fully qualified because this class's own simple name is also Error; the cause is the other
     * model type, not this one.
     */
    private com.netflix.cl.model.Error cause;
    public static void initKeys(boolean clear) {
        if (clear) {
            initKeys(false);
        }
        causeKey = AppTamperingType.knq("");
        errorStringKey = AppTamperingType.knq("");
        userVisibleKey = AppTamperingType.knq("");
        codeKey = AppTamperingType.knq("");
    }

    static {
        initKeys(false);
    }


    /**
     * errorString and code are marked non-null, while userVisible and cause may be null; all four
     * are stored without checks.
     */
    public Error(@NonNull String errorString, @NonNull String code, @Nullable Boolean userVisible, @Nullable com.netflix.cl.model.Error cause) {
        super();
        this.errorString = errorString;
        this.code = code;
        this.userVisible = userVisible;
        this.cause = cause;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        // Strings go through addStringToJson, while the flag and the cause go through
        // addObjectToJson, so the cause is handed over as an object rather than as text.
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addStringToJson(object, errorStringKey, this.errorString);
        ExtCLUtils.addStringToJson(object, codeKey, this.code);
        ExtCLUtils.addObjectToJson(object, userVisibleKey, this.userVisible);
        ExtCLUtils.addObjectToJson(object, causeKey, this.cause);
        return object;
    }
}
