/*
 * Abstract gameplay event that adds an array of achievement database records to the JSON from
 * GameplayEvent. The static block runs initAchievementDbKeys during class initialization, so the
 * context type and key are set before any subclass constructor reaches addContextType.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.AchievementDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class SummarizeAchievementDB extends GameplayEvent {

    static String contextType16;
    static String localCacheStateKey;

    static
    {
        initAchievementDbKeys(false);
    }


    private AchievementDbRecord[] localCacheState;

    /**
     * The array reference is kept as passed in, and toJSONObject writes it under
     * localCacheStateKey.
     */
    public SummarizeAchievementDB(@NonNull AchievementDbRecord[] localCacheState, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType16);

        this.localCacheState = localCacheState;
    }

    public static void initAchievementDbKeys(boolean check) {
        if (check) {
            initAchievementDbKeys(false);
        }

        localCacheStateKey = SummarizeZenvaDexDB.decodeString("");

        contextType16 = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        ExtCLUtils.addObjectToJson(json, localCacheStateKey, this.localCacheState);

        return json;
    }
}
