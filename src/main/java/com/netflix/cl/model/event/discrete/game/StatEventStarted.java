/*
 * Builds a gameplay event that carries one stat item and a stats service request type, and writes
 * them as two JSON fields after the fields GameplayEvent writes. Its context type and both keys
 * are static strings that initStatKeys fills during class initialization, so they are set before
 * any constructor runs.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class StatEventStarted extends GameplayEvent {

    static String contextType15;
    static String statItemKey;
    static String requestTypeKey;

    static
    {
        initStatKeys(false);
    }

    private StatItem statItem;
    private StatsService requestType;

    /**
     * The context type is registered before the two values are stored; toJSONObject reads them
     * later.
     */
    public StatEventStarted(@NonNull StatItem statItem, @NonNull StatsService requestType, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType15);

        this.statItem = statItem;
        this.requestType = requestType;
    }

    /**
     * Passing true makes the method call itself with false and then assign the fields again; both
     * passes give the same strings, because decodeString depends only on its argument and a fixed
     * table.
     */
    public static void initStatKeys(boolean check) {
        if (check) {
            initStatKeys(false);
        }

        contextType15 = SummarizeZenvaDexDB.decodeString("");
        statItemKey = SummarizeZenvaDexDB.decodeString("");
        requestTypeKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        ExtCLUtils.addObjectToJson(json, statItemKey, this.statItem);
        ExtCLUtils.addObjectToJson(json, requestTypeKey, this.requestType);

        return json;
    }
}
