/*
 * Marks the end of gameplay for an optional session and carries an optional play duration. Class
 * loading sets the context type and duration key, the constructor adds this context type after
 * GameplayEvent's, and toJSONObject appends the duration after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GameplayStop
        extends GameplayEvent {

    static String gamePlayDurationKey;
    static String contextType;
    private Long gamePlayDuration;

    static {
        initStrings(false);
    }

    public GameplayStop(@Nullable Long gamePlayDuration, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.gamePlayDuration = gamePlayDuration;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        // With true every assignment below runs twice; with false, once.
        if (all) {
            initStrings(false);
        }
        gamePlayDurationKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, gamePlayDurationKey, gamePlayDuration);
        return json;
    }
}
