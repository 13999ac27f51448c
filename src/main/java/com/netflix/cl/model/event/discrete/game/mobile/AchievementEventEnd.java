/*
 * Achievement completion event that adds an isOffline flag to the JSON of
 * AchievementEventCompletedBase. The static block sets the context type and the flag's key. The
 * constructor forwards the other seven arguments to the base, registers the context type, then
 * keeps the flag for toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AchievementEventEnd extends AchievementEventCompletedBase {

    static String contextType21;
    static String isOfflineKey;

    static
    {
        initEventEndKeys(false);
    }


    private Boolean isOffline;

    /**
     * isOffline is nullable and comes first here, while the remaining arguments reach the base
     * constructor in the order shown.
     */
    public AchievementEventEnd(@Nullable Boolean isOffline, @NonNull Long achievementId, @NonNull String errorMsg, @Nullable String[] tags, @NonNull AchievementActionType actionType, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(achievementId, errorMsg, tags, actionType, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType21);

        this.isOffline = isOffline;
    }

    /**
     * Passing true repeats both assignments through a recursive call; the values do not change.
     */
    public static void initEventEndKeys(boolean check) {
        if (check) {
            initEventEndKeys(false);
        }
        isOfflineKey = SavePlayerHandleEnd.decodeString("");
        contextType21 = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        // Written after every base field, under isOfflineKey.
        ExtCLUtils.addObjectToJson(json, this.isOfflineKey, this.isOffline);

        return json;
    }
}
