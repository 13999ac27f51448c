/*
 * Records the completion of a stats service request: the stat item, the request type, a retry
 * count and a response code, within an optional session. Class loading sets the context type and
 * four keys, the constructor adds this context type after GameplayEvent's, and toJSONObject writes
 * item, request type, retry count and response code, in that order, after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class StatEventCompleted
        extends GameplayEvent {

    static String statItemKey;
    static String contextType;
    static String responseCodeKey;
    static String requestTypeKey;
    static String retryCountKey;
    private StatItem statItem;
    private StatsService requestType;
    private Long retryCount;
    private String responseCode;

    static {
        initStrings(false);
    }

    public StatEventCompleted(@NonNull StatItem statItem, @NonNull StatsService requestType, @NonNull Long retryCount, @NonNull String responseCode, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.statItem = statItem;
        this.requestType = requestType;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        // With true, all five assignments below run twice; with false, once.
        if (all) {
            initStrings(false);
        }
        statItemKey = SummarizeZenvaDexDB.decodeString("");
        responseCodeKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
        retryCountKey = SummarizeZenvaDexDB.decodeString("");
        requestTypeKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, statItemKey, statItem);
        ExtCLUtils.addObjectToJson(json, requestTypeKey, requestType);
        // retryCount is written through addObjectToJson as a boxed Long; responseCode is the only
        // field here written with addStringToJson.
        ExtCLUtils.addObjectToJson(json, retryCountKey, retryCount);
        ExtCLUtils.addStringToJson(json, responseCodeKey, responseCode);
        return json;
    }
}
