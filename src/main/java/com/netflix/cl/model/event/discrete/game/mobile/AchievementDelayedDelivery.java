/*
 * Achievement completion event that passes all seven constructor arguments unchanged to
 * AchievementEventCompletedBase and adds only its own context type. That context type comes from
 * SavePlayerHandleEnd.decodeString during class initialization.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;

import org.json.JSONObject;

public class AchievementDelayedDelivery extends AchievementEventCompletedBase {

    static String contextType19;

    static
    {
        initDelayedDeliveryKeys(false);
    }


    public AchievementDelayedDelivery(@NonNull Long achievementId, @NonNull String errorMsg, @Nullable String[] tags, @NonNull AchievementActionType actionType, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(achievementId, errorMsg, tags, actionType, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType19);

    }

    /**
     * Passing true runs the assignment through the recursive call and then once more, with the
     * same result.
     */
    public static void initDelayedDeliveryKeys(boolean check) {
        if (check) {
            initDelayedDeliveryKeys(false);
        }
        contextType19 = SavePlayerHandleEnd.decodeString("");
    }

    /**
     * Returns the base JSON unchanged; this class adds no fields beyond the context type
     * registered in the constructor.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();



        return json;
    }
}
