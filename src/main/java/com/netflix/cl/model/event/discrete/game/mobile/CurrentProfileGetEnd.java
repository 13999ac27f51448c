/*
 * ApiEnd event that adds only its own context type. Every result field goes straight to the ApiEnd
 * constructor, and toJSONObject returns the parent's JSON unchanged. The context type is decoded
 * in the static initializer, so it is set before the first constructor call reads it.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

import org.json.JSONObject;

public class CurrentProfileGetEnd extends ApiEnd {
    static String contextType;

    static {
        initCurrentProfileGetEndKeys(false);
    }

    public CurrentProfileGetEnd(@Nullable String successOrErrorOrCancelled,
                                @Nullable Boolean success,
                                @NonNull Long durationMs,
                                @Nullable String responseCode,
                                @Nullable Long responseSizeBytes,
                                @Nullable String requestId,
                                @Nullable String projectSpecific2) {
        // The seven arguments are passed through unchanged and in the order received, with
        // durationMs the only one marked non-null.
        super(successOrErrorOrCancelled, success, durationMs, responseCode, responseSizeBytes, requestId, projectSpecific2);
        addContextType(contextType);
    }

    // Decodes the context type of this event.
    public static void initCurrentProfileGetEndKeys(boolean secondPass) {
        if (secondPass) {
            // With false passed in, the nested call assigns once and returns.
            initCurrentProfileGetEndKeys(!secondPass);
        }
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }

}
