/*
 * Abstract error event for an API call that adds the attempt number and duration to ErrorOccurred,
 * which receives the message, the error type, the details and the session id. The static block
 * sets the two keys and the context-type name, and AchievementErrorBase builds on this class.
 * toJSONObject writes the two numbers after the parent's error fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class ApiError extends ErrorOccurred {
    private Long attemptNbr;
    private Long durationMs;
    static String contextTypeName;
    static String attemptNbrKey;
    static String durationMsKey;
    public ApiError (@NonNull Long attemptNbr, @Nullable Long durationMs, @Nullable String errorMessage, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, @Nullable String gameplaySessionId) {
        super(errorMessage,errorType,errorDetails,gameplaySessionId);
        // Because the static field is resolved by the declaring type, this adds ApiError's own
        // name, and the parent's context types are already in place.
        this.addContextType(this.contextTypeName);
        this.attemptNbr = attemptNbr;
        this.durationMs = durationMs;
    }

    public static void initStrings3(boolean zz) {
        if (zz) {
            initStrings3(false);
        }
        durationMsKey = SummarizeZenvaDexDB.decodeString("");
        attemptNbrKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings3(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        // The attempt number is always given, but the duration may be null, and both go through
        // the object helper.
        JSONObject output = super.toJSONObject();
        ExtCLUtils.addObjectToJson(output, attemptNbrKey, attemptNbr);
        ExtCLUtils.addObjectToJson(output, durationMsKey, durationMs);
        return output;
    }
}
