/*
 * Records the completion of a leaderboard request, with the leaderboard name, the request type and
 * the response code, within an optional session. Class loading sets the context type and three
 * keys, the constructor adds this context type after GameplayEvent's, and toJSONObject writes
 * name, request type and response code, in that order, after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LeaderboardEventCompleted
        extends GameplayEvent {

    static String leaderboardNameKey;
    static String responseCodeKey;
    static String requestTypeKey;
    static String contextType;
    private String leaderboardName;
    private LeaderboardService requestType;
    private String responseCode;

    static {
        initStrings(false);
    }

    public LeaderboardEventCompleted(@NonNull String leaderboardName, @NonNull LeaderboardService requestType, @NonNull String responseCode, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
        this.responseCode = responseCode;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        responseCodeKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
        leaderboardNameKey = SummarizeZenvaDexDB.decodeString("");
        requestTypeKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, leaderboardNameKey, leaderboardName);
        // The request type goes through addObjectToJson, while the name and the code, both
        // strings, go through addStringToJson.
        ExtCLUtils.addObjectToJson(json, requestTypeKey, requestType);
        ExtCLUtils.addStringToJson(json, responseCodeKey, responseCode);
        return json;
    }
}
