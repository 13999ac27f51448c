/*
 * Records a request for player identities within an optional session. Class loading sets the
 * context type and identities key, the constructor adds this context type after GameplayEvent's,
 * and toJSONObject writes the identities array after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GetPlayerIdentitiesRequest
        extends GameplayEvent {

    static String contextType;
    static String playerIdentitiesKey;
    private String[] playerIdentities;

    static {
        initStrings(false);
    }

    public GetPlayerIdentitiesRequest(@NonNull String[] playerIdentities, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        // The array is kept by reference, so its contents are read when toJSONObject runs, not
        // when the event is built.
        this.playerIdentities = playerIdentities;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        contextType = SummarizeZenvaDexDB.decodeString("");
        playerIdentitiesKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringArrayToJson(json, playerIdentitiesKey, playerIdentities);
        return json;
    }
}
