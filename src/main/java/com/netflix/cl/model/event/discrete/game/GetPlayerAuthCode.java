/*
 * Marks the start of a player auth code request. The transaction UUID and session id go to
 * ApiStart unchanged, and this class only adds its own context type after the superclass
 * constructor returns.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GetPlayerAuthCode
        extends ApiStart {

    static String contextType;

    static {
        initStrings(false);
    }

    public GetPlayerAuthCode(@Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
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
        // Serialization is left entirely to ApiStart.
        return super.toJSONObject();
    }
}
