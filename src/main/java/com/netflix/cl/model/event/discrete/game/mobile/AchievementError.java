/*
 * Achievement error event that forwards all ten constructor arguments to AchievementErrorBase in
 * the same order and adds one context type. The static block sets that context type before any
 * instance can be built, so addContextType in the constructor always receives the assigned value.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AchievementErrorBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class AchievementError extends AchievementErrorBase {

    static String contextType20;

    static
    {
        initAchievementErrorKeys(false);
    }

    public AchievementError(@NonNull AchievementActionType actionType, @NonNull Long achievementId, @NonNull String errorMsg, @NonNull String[] tags, @NonNull Long genericId, @Nullable Long correctionId, @Nullable String uuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, @Nullable String gameplaySessionId) {
        super(actionType, achievementId, errorMsg, tags, genericId, correctionId, uuid, errorType, errorDetails, gameplaySessionId);
        this.addContextType(contextType20);

    }

    /**
     * Passing true makes the method run once through recursion and then again, leaving the same
     * value.
     */
    public static void initAchievementErrorKeys(boolean check) {
        if (check) {
            initAchievementErrorKeys(false);
        }
        contextType20 = SavePlayerHandleEnd.decodeString("");
    }

    /**
     * Overridden without adding fields, so the output matches what AchievementErrorBase produces.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();



        return json;
    }
}
