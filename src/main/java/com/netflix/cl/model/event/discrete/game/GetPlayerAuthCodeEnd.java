/*
 * Marks the end of a player auth code request. All seven arguments, from the success flag and
 * start time to the error reason and session id, go to ApiEnd in the same order. This class adds
 * only its own context type, so its JSON is what ApiEnd produces.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GetPlayerAuthCodeEnd
        extends ApiEnd {

    static String contextType;

    static {
        initStrings(false);
    }

    public GetPlayerAuthCodeEnd(@Nullable String transactionUuid, @Nullable Boolean success, @NonNull Long startTime, @Nullable String responseCode, @Nullable Long durationTime, @Nullable String errorReason, @Nullable String gameplaySessionId) {
        super(transactionUuid, success, startTime, responseCode, durationTime, errorReason, gameplaySessionId);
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
