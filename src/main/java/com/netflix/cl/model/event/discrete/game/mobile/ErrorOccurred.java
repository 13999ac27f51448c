/*
 * Discrete event that reports an error as an error type plus an error object, and the constructor
 * requires both. Its static initializer decodes the two JSON keys and the context type once,
 * before any instance exists. toJSONObject then adds both values to the JSON built by
 * DiscreteEvent.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    private ErrorType errorType;
    /**
     * The name is fully qualified because a bare Error would resolve to java.lang.Error.
     */
    private com.netflix.cl.model.game.mobile.Error error;

    static String errorKey;
    static String contextType;
    static String errorTypeKey;

    static {
        initErrorOccurredKeys(false);
    }

    public ErrorOccurred(@NonNull ErrorType errorType,
                         @NonNull com.netflix.cl.model.game.mobile.Error error) {
        // There is no explicit super call, so DiscreteEvent's no-argument constructor runs first.
        addContextType(contextType);
        this.errorType = errorType;
        this.error = error;
    }

    // Decodes the context type and the JSON keys of this event.
    public static void initErrorOccurredKeys(boolean secondPass) {
        if (secondPass) {
            initErrorOccurredKeys(!secondPass);
        }
        errorTypeKey = SavePlayerHandleEnd.decodeString("");
        errorKey = SavePlayerHandleEnd.decodeString("");
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, errorTypeKey, errorType);
        ExtCLUtils.addObjectToJson(json, errorKey, error);
        return json;
    }

}
