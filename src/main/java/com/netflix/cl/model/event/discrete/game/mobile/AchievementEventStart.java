/*
 * Achievement start event: it forwards tags, action type, metadata and both session ids to
 * AchievementEventBase and registers one more context type. It adds no JSON fields of its own.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;

import org.json.JSONObject;

public class AchievementEventStart extends AchievementEventBase {

    static String contextType22;

    static
    {
        initEventStartKeys(false);
    }


    /**
     * Unlike the completed events, this takes no achievement id or error message; the base
     * receives five arguments.
     */
    public AchievementEventStart(@Nullable String[] tags, @NonNull AchievementActionType actionType, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(tags, actionType, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType22);

    }

    public static void initEventStartKeys(boolean check) {
        if (check) {
            initEventStartKeys(false);
        }

        contextType22 = SavePlayerHandleEnd.decodeString("");
    }

    /**
     * Returns the base object unchanged.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();



        return json;
    }
}
