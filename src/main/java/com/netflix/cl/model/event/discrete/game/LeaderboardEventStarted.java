/*
 * Records the start of a leaderboard request with the leaderboard name and request type, within an
 * optional session. Class loading sets the context type and two keys, the constructor adds this
 * context type after GameplayEvent's, and toJSONObject writes the name, then the request type,
 * after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LeaderboardEventStarted
        extends GameplayEvent {

    static String requestTypeKey;
    static String leaderboardNameKey;
    static String contextType;
    private String leaderboardName;
    private LeaderboardService requestType;

    static {
        initStrings(false);
    }

    /**
     * Shares leaderboardName and requestType with LeaderboardEventCompleted, but the key fields
     * are static per class, so each class sets its own.
     */
    public LeaderboardEventStarted(@NonNull String leaderboardName, @NonNull LeaderboardService requestType, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        requestTypeKey = SummarizeZenvaDexDB.decodeString("");
        leaderboardNameKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, leaderboardNameKey, leaderboardName);
        ExtCLUtils.addObjectToJson(json, requestTypeKey, requestType);
        return json;
    }
}
