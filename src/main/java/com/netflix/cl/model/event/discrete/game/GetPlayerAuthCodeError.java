/*
 * Records a failed player auth code request. The constructor passes start time, duration,
 * transaction UUID, error type, details and session id to ApiError in that order, then adds this
 * class's context type. toJSONObject adds nothing to what ApiError writes.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class GetPlayerAuthCodeError
        extends ApiError {

    static String contextType;

    static {
        initStrings(false);
    }

    /**
     * Arguments follow ApiError's order, where start time comes first, unlike
     * GetPlayerAuthCodeEnd, where the transaction UUID leads.
     */
    public GetPlayerAuthCodeError(@NonNull Long startTime, @Nullable Long durationTime, @Nullable String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, @Nullable String gameplaySessionId) {
        super(startTime, durationTime, transactionUuid, errorType, errorDetails, gameplaySessionId);
        this.addContextType(contextType);
    }

    // Decodes the context type.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
